/*
 * Binds the item_search_recommend row. It inflates the layout, requires one TextView by ID, and
 * returns it with the LinearLayout root. If the text view is absent, inflation ends with a
 * NullPointerException naming its resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.web.devbroodyy.max.browser.R;

public final class ItemSearchRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recommendText;

  public ItemSearchRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendText) {
    this.rootView = rootView;
    this.recommendText = recommendText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; otherwise
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The ID is looked up only beneath this root, so another layout using the same ID does not
      // affect this search.
      id = 2131364375;
      TextView recommendText = (TextView) ViewBindings.findChildViewById(root, id);
      if (recommendText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ItemSearchRecommendBinding((LinearLayout) root, recommendText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
