/*
 * Inflates item_video_resolution and exposes its RelativeLayout root plus four children as fields:
 * a text container, two text views and a badge. The one-argument inflate forwards to the
 * three-argument one with no parent. Lookups run in the order text_container, resolution_text,
 * size_text, badge. The first one that is null ends the method with a NullPointerException
 * carrying that resource name; otherwise the constructor receives all four.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.web.devbroodyy.max.browser.R;

public final class ItemVideoResolutionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as TextView, so the layout may use any TextView subclass under resolution_text.
   */
  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final TextView sizeText;

  /**
   * Unlike the two TextView fields, this one must be an AppCompatTextView, or the cast in inflate
   * fails.
   */
  @NonNull
  public final AppCompatTextView badge;

  public ItemVideoResolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container,
      @NonNull TextView resolutionText, @NonNull TextView sizeText,
      @NonNull AppCompatTextView badge) {
    this.rootView = rootView;
    this.container = container;
    this.resolutionText = resolutionText;
    this.sizeText = sizeText;
    this.badge = badge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_video_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(root, R.id.text_container);
      if (container == null) {
        id = R.id.text_container;
        break missingId;
      }

      TextView resolutionText = (TextView) ViewBindings.findChildViewById(root, R.id.resolution_text);
      if (resolutionText == null) {
        id = R.id.resolution_text;
        break missingId;
      }

      TextView sizeText = (TextView) ViewBindings.findChildViewById(root, R.id.size_text);
      if (sizeText == null) {
        id = R.id.size_text;
        break missingId;
      }

      AppCompatTextView badge = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.badge);
      if (badge == null) {
        id = R.id.badge;
        break missingId;
      }

      // This root cast requires the layout's outer element to be a RelativeLayout.
      return new ItemVideoResolutionBinding((RelativeLayout) root, container,
          resolutionText, sizeText, badge);
    }
    // id holds whichever check broke out first. For example, it holds badge when text_container,
    // resolution_text and size_text were all found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
