/*
 * Wraps the item_news_list_footer layout, whose root is itself a single TextView, so the binding
 * has no children to look up.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

public final class ItemNewsListFooterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemNewsListFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent: the footer is returned detached, with no parent layout params.
   */
  @NonNull
  public static ItemNewsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches the footer on request.
    View rootView = inflater.inflate(R.layout.item_news_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView.
    return new ItemNewsListFooterBinding((TextView) rootView);
  }
}
