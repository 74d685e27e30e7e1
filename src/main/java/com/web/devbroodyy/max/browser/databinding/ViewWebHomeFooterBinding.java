/*
 * Builds a footer view tree whose root is a ConstraintLayout: inflate checks that one required
 * image child exists, then wraps the root, which is the only view kept.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ViewWebHomeFooterBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public static ViewWebHomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewWebHomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated against parent for layout params but not attached; attaching below happens only
      // when requested, and then parent must be non-null.
      View root = inflater.inflate(2131559245, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // The image is looked up only to enforce its presence. If it is absent, inflation fails with
      // a NullPointerException naming its resource, and the found reference is not stored.
      AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(root, 2131363153);
      if (icon == null) {
         String resourceName = root.getResources().getResourceName(2131363153);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new ViewWebHomeFooterBinding((ConstraintLayout)root);
      }
   }

   public ViewWebHomeFooterBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }
}
