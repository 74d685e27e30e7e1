/*
 * Inflates the view_errorweb layout and checks that three TextView children exist, but keeps only
 * the LinearLayout root. The children are required by the layout and can be reached only through
 * getRoot.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ViewErrorwebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewErrorwebBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_errorweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup, so when a check breaks out of the labelled block, id still
    // holds the id of the missing view. Because checks run in order, only the first missing one is
    // reported.
    int id;
    missingId: {
      id = 2131364206;
      if ((TextView) ViewBindings.findChildViewById(root, 2131364206) == null) {
        break missingId;
      }

      id = 2131364321;
      if ((TextView) ViewBindings.findChildViewById(root, 2131364321) == null) {
        break missingId;
      }

      id = 2131364377;
      if ((TextView) ViewBindings.findChildViewById(root, 2131364377) == null) {
        break missingId;
      }

      // This runs only when all three lookups succeed. The cast requires the layout's root element
      // to be a LinearLayout.
      return new ViewErrorwebBinding((LinearLayout) root);
    }
    // This runs only on a failed check. It turns the numeric id into its resource name for the
    // exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
