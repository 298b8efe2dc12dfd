/*
 * Collects the four text views of the platform-game dialog into typed fields. bind looks each one
 * up under the root in a fixed order: concel, download, game_name, online. The first one absent
 * ends the search, and the exception names its resource id. A binding is therefore built only when
 * all four are present. The constructor just stores what bind found.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.dialog_download_plategame: the game name and the cancel, download and
 * play-online buttons.
 */
public final class DialogDownloadPlategameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field keeps the layout's id name concel as it stands.
   */
  @NonNull
  public final TextView concel;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView online;

  public DialogDownloadPlategameBinding(@NonNull LinearLayout rootView, @NonNull TextView concel,
      @NonNull TextView download, @NonNull TextView gameName, @NonNull TextView online) {
    this.rootView = rootView;
    this.concel = concel;
    this.download = download;
    this.gameName = gameName;
    this.online = online;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadPlategameBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it still names the view that
      // failed.
      id = R.id.concel;
      TextView concel = ViewBindings.findChildViewById(rootView, id);
      if (concel == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // Example: if both game_name and online are absent, the break happens here and the message
      // names game_name, because online is never reached.
      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new DialogDownloadPlategameBinding((LinearLayout) rootView, concel, download, gameName,
          online);
    }
    // The message gives the resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
