/*
 * Inflates the sharing-open layout and binds its progress bar and one text view to an immutable
 * holder whose root is a ConstraintLayout. Inflation looks up four ids under the root in order. It
 * throws a NullPointerException naming the first one missing, and only after all four are found is
 * the holder built.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityOpenSharingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * progressBar is the view under R.id.progressBar, and textView the one under R.id.textView.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  public ActivityOpenSharingBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ProgressBar progressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSharingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, since attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_open_sharing, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    int id;
    // All four lookups are required, so removing any of these ids from the layout makes inflate
    // throw.
    missingId: {
      id = R.id.sharing_image;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sharing_text;
      TextView text = (TextView) ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityOpenSharingBinding((ConstraintLayout) root, progressBar, textView);
    }
    // For example, a missing sharing_text yields a message ending in "id/sharing_text".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
