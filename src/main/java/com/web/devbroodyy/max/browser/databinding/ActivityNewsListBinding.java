/*
 * Inflates the news-list layout and exposes its close icon, RecyclerView and ViewPager2 through
 * the final fields of an immutable holder. Both inflate overloads run one method. It looks up five
 * ids under the root in order and throws on the first one missing. Otherwise it builds the holder
 * around the root, cast to ConstraintLayout.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivClose is the view under R.id.imageView2, rvNews the one under R.id.recommendRecyclerView,
   * and viewPager the one under R.id.viewpager2.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityNewsListBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatImageView ivClose,
                                 @NonNull RecyclerView rvNews,
                                 @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvNews = rvNews;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here, and attaching waits for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    int id;
    // The block is left at the first null lookup with id still set to that view's id. For example,
    // if imageView2 is absent, the lookups for recommendRecyclerView, title_text and viewpager2
    // never run.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = (ViewPager2) ViewBindings.findChildViewById(root, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new ActivityNewsListBinding((ConstraintLayout) root, imageView2, recyclerView,
              viewpager2);
    }
    // Turns the numeric id into its resource name so the exception names the missing view, for
    // example ending in "id/imageView2".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
