/*
 * Gives typed access to a layout with a RelativeLayout root that holds two TextViews and a
 * RecyclerView. The inflate overloads inflate the layout and look up the three children in order.
 * They either return a binding holding all three or throw a NullPointerException that names the
 * first absent ID.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class DialogSearchEngineSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RecyclerView engineList;

  /**
   * Stores the references as given; inflate calls this only after all three lookups return
   * non-null.
   */
  public DialogSearchEngineSelectBinding(RelativeLayout rootView, TextView cancelText,
      TextView confirmText, RecyclerView engineList) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.engineList = engineList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchEngineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchEngineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(2131558875, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = 2131362420;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(root, id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131362427;
      // Like every lookup here, the cast runs before the null check, so a non-TextView under this
      // ID throws ClassCastException.
      TextView confirmText = (TextView) ViewBindings.findChildViewById(root, id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131363872;
      // No adapter or layout manager is set on the RecyclerView here; that is left to whoever uses
      // the binding.
      RecyclerView engineList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (engineList == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a non-RelativeLayout root surfaces
      // as ClassCastException at this point.
      return new DialogSearchEngineSelectBinding((RelativeLayout) root, cancelText, confirmText,
          engineList);
    }
    // id still holds the value of the lookup that came back null, and it is resolved here to a
    // resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
