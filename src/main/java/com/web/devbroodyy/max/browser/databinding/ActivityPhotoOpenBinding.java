/*
 * Inflates the photo-viewer layout and binds three image views, an indicator container and a
 * ViewPager2 under a RelativeLayout root. Both inflate overloads share one method. It adds the
 * root to a parent on request and looks up five ids in order. It throws a NullPointerException
 * naming the first missing one, and otherwise passes the found views to the constructor.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPhotoOpenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * imageView2 is filled from R.id.imageView5, while imageView and imageView3 come from the ids of
   * the same name.
   */
  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * indicatorContainer is the LinearLayout under R.id.indicator_container, and viewPager the
   * ViewPager2 under R.id.view_pager.
   */
  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three image parameters share a type, so their order must match the call in inflate.
   */
  public ActivityPhotoOpenBinding(@NonNull RelativeLayout rootView,
                                  @NonNull AppCompatImageView imageView,
                                  @NonNull AppCompatImageView imageView2,
                                  @NonNull AppCompatImageView imageView3,
                                  @NonNull LinearLayout indicatorContainer,
                                  @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.indicatorContainer = indicatorContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoOpenBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, since attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_photo_open, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      // The local name follows the field, but the id searched is imageView5, so look for that id
      // when changing this view.
      id = R.id.imageView5;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout, or a subclass, as the layout's top element.
      return new ActivityPhotoOpenBinding((RelativeLayout) root, imageView, imageView2, imageView3,
              indicatorContainer, viewPager);
    }
    // For example, a missing imageView5 gives a message ending in "id/imageView5".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
