/*
 * Holds the views of a search dialog: a close image, a search EditText and a search button. bind
 * locates each one under the given root in the order close, ed_search, search and throws on the
 * first absent one. Otherwise it returns a holder whose final fields point at those views.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.dialog_search_yindao: the search input, search button and close button.
 */
public final class DialogSearchYindaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TextView search;

  /**
   * The constructor does no checking of its own, so a caller that builds the binding directly must
   * pass real views rather than relying on bind's checks.
   */
  public DialogSearchYindaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText edSearch, @NonNull TextView search) {
    this.rootView = rootView;
    this.close = close;
    this.edSearch = edSearch;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchYindaoBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // All three views were found. The cast still requires the dialog's top element to be a
      // LinearLayout.
      return new DialogSearchYindaoBinding((LinearLayout) rootView, close, edSearch, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
