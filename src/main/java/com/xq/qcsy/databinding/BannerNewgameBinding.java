/*
 * Holds a typed reference to the banner page's list, looked up once by id in bind. inflate creates
 * the layout, adds it to parent on request, then calls bind. If the list is absent, bind throws
 * instead of returning a half-filled binding.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.banner_newgame: one banner page holding the list of new games.
 */
public final class BannerNewgameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView newgame;

  public BannerNewgameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView newgame) {
    this.rootView = rootView;
    this.newgame = newgame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerNewgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the layout's own root. The flag is honoured
    // afterwards by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_newgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerNewgameBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to it, and success returns from
    // inside the block.
    missingId: {
      id = R.id.newgame;
      RecyclerView newgame = ViewBindings.findChildViewById(rootView, id);
      if (newgame == null) {
        break missingId;
      }

      // The cast means bind needs a root that is a LinearLayout, or it throws ClassCastException.
      return new BannerNewgameBinding((LinearLayout) rootView, newgame);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
