/*
 * Binds the system-news screen. The layout has two parallel groups, news and notice, each with a
 * dot image, a container, an indicator View, a label and a RecyclerView. It also has an
 * empty-state text view, a SmartRefreshLayout and the included title bar. inflate creates the
 * tree, and bind resolves thirteen ids in the order the fields are declared. bind returns a
 * binding with every field set, or throws on the first missing id. Callers switch between the
 * groups using these fields.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class ActivitySystemNewsBinding implements ViewBinding {
  /**
   * Root of the inflated tree after a cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView newsDot;

  @NonNull
  public final LinearLayout newsLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. The same holds
   * for noticeLayoutImg.
   */
  @NonNull
  public final View newsLayoutImg;

  @NonNull
  public final TextView newsLayoutText;

  /**
   * One of two RecyclerViews found by separate ids; newsList and noticeList are distinct views
   * that can each take their own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final ImageView noticeDot;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final View noticeLayoutImg;

  @NonNull
  public final TextView noticeLayoutText;

  @NonNull
  public final RecyclerView noticeList;

  /**
   * A refresh container from the scwang SmartRefreshLayout library, bound by id like any other
   * view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LayoutTitleBarBinding title;

  /**
   * Argument order must match the argument order in bind's constructor call, because several
   * neighbouring parameters share a type, such as the two RecyclerViews and the two Views.
   * Swapping them would still compile but bind the wrong views.
   */
  public ActivitySystemNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull ImageView newsDot, @NonNull LinearLayout newsLayout, @NonNull View newsLayoutImg,
      @NonNull TextView newsLayoutText, @NonNull RecyclerView newsList,
      @NonNull ImageView noticeDot, @NonNull LinearLayout noticeLayout,
      @NonNull View noticeLayoutImg, @NonNull TextView noticeLayoutText,
      @NonNull RecyclerView noticeList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.newsDot = newsDot;
    this.newsLayout = newsLayout;
    this.newsLayoutImg = newsLayoutImg;
    this.newsLayoutText = newsLayoutText;
    this.newsList = newsList;
    this.noticeDot = noticeDot;
    this.noticeLayout = noticeLayout;
    this.noticeLayoutImg = noticeLayoutImg;
    this.noticeLayoutText = noticeLayoutText;
    this.noticeList = noticeList;
    this.smartRefresh = smartRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches afterward by hand, so attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_system_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNewsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, which becomes the reported id when a lookup
    // returns null.
    int id;
    // The first null lookup breaks out to the throw; for example, a missing news_dot is reported
    // even if later ids are also missing.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.news_dot;
      ImageView newsDot = ViewBindings.findChildViewById(rootView, id);
      if (newsDot == null) {
        break missingId;
      }

      id = R.id.news_layout;
      LinearLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.news_layout_img;
      View newsLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutImg == null) {
        break missingId;
      }

      id = R.id.news_layout_text;
      TextView newsLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutText == null) {
        break missingId;
      }

      id = R.id.news_list;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.notice_dot;
      ImageView noticeDot = ViewBindings.findChildViewById(rootView, id);
      if (noticeDot == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_layout_img;
      View noticeLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayoutImg == null) {
        break missingId;
      }

      id = R.id.notice_layout_text;
      TextView noticeLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayoutText == null) {
        break missingId;
      }

      id = R.id.notice_list;
      RecyclerView noticeList = ViewBindings.findChildViewById(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as View because this included layout is wrapped by LayoutTitleBarBinding.bind just
      // below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // Casting rootView to LinearLayout fails with ClassCastException if the layout root is
      // another view type.
      return new ActivitySystemNewsBinding((LinearLayout) rootView, emptyView, newsDot, newsLayout,
          newsLayoutImg, newsLayoutText, newsList, noticeDot, noticeLayout, noticeLayoutImg,
          noticeLayoutText, noticeList, smartRefresh, binding_title);
    }
    // The id still holds the failed lookup's id, and getResourceName turns it into a readable name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
