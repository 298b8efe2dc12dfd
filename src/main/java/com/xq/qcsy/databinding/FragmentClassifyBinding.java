/*
 * Binds a LinearLayout root to two RecyclerViews, a search LinearLayout, a search_desc TextView
 * and a SmartRefreshLayout from the SmartRefresh library. bind looks up these five by id. It
 * returns a binding only when all are present, and otherwise throws with the resource name of the
 * first id that is missing.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class FragmentClassifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView clasifyTextList;

  @NonNull
  public final RecyclerView classifyList;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView searchDesc;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView clasifyTextList, @NonNull RecyclerView classifyList,
      @NonNull LinearLayout search, @NonNull TextView searchDesc,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.clasifyTextList = clasifyTextList;
    this.classifyList = classifyList;
    this.search = search;
    this.searchDesc = searchDesc;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      // The id clasify_text_list is spelled differently from classify_list below. Each must match
      // its layout id exactly, or bind reports that view as missing.
      id = R.id.clasify_text_list;
      RecyclerView clasifyTextList = ViewBindings.findChildViewById(rootView, id);
      if (clasifyTextList == null) {
        break missingId;
      }

      id = R.id.classify_list;
      RecyclerView classifyList = ViewBindings.findChildViewById(rootView, id);
      if (classifyList == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_desc;
      TextView searchDesc = ViewBindings.findChildViewById(rootView, id);
      if (searchDesc == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // The result is cast to SmartRefreshLayout at this assignment. A different class under
      // smart_refresh throws ClassCastException rather than the missing-id exception.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout for the cast
      // to work.
      return new FragmentClassifyBinding((LinearLayout) rootView, clasifyTextList, classifyList,
          search, searchDesc, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
