/*
 * Inflates the dialog_common layout and keeps typed references to its root RelativeLayout, two
 * buttons and two text views. A caller builds it through one of the two static inflate methods:
 * the short form uses no parent, and the long form uses the parent for layout parameters and adds
 * the root to it only when asked. Every child is required, so inflation either returns a binding
 * with all five views or throws an exception that names the first missing ID.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.web.devbroodyy.max.browser.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public DialogCommonBinding(@NonNull RelativeLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // parameters. When attachToParent is true, the root is added by hand below, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      id = R.id.firstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(root, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }

      // The text fields take the layout IDs under other names: firstText holds the titleText view
      // and secondText holds the contentText view.
      id = R.id.titleText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      return new DialogCommonBinding((RelativeLayout) root, firstButton, secondButton,
          firstText, secondText);
    }
    // This point is reached only through a break, with id still holding the lookup that failed. If
    // the root was already added to parent, it stays there.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
