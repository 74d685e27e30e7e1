/*
 * Builds a view tree whose root is a RelativeLayout with no child lookups, and exposes that root
 * under two field names.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewWebHomeHeadContainerBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final RelativeLayout headContainer;

   @NonNull
   public static ViewWebHomeHeadContainerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewWebHomeHeadContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131559246, parent, false);
      // Needs a non-null parent whenever attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }

      // Rejects a null inflated view before it is wrapped, with the message rootView.
      if (root == null) {
         throw new NullPointerException("rootView");
      } else {
         RelativeLayout layout = (RelativeLayout)root;
         // The same RelativeLayout is passed for both parameters, so rootView and headContainer
         // are one object.
         return new ViewWebHomeHeadContainerBinding(layout, layout);
      }
   }

   public ViewWebHomeHeadContainerBinding(RelativeLayout rootView, RelativeLayout headContainer) {
      this.rootView = rootView;
      this.headContainer = headContainer;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }
}
