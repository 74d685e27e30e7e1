/*
 * Holds typed references to a search bar whose RelativeLayout root contains an EditText, three
 * AppCompatImageView icons and a TextView. This class has no bind(View); inflate does the lookups
 * inline, so it can only wrap a freshly inflated view. The root is stored as both root and
 * container, and the EditText as both searchInput and etSearch, so each pair names one object.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutPageSearchBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final EditText searchInput;

  /** The same input, under the name the find-in-page callers read it by. */
  @NonNull
  public final EditText etSearch;

  /**
   * Arguments are not in field order. etSearch is filled from searchInput, so the two fields
   * always refer to the same EditText.
   */
  public LayoutPageSearchBarBinding(@NonNull final RelativeLayout root,
      @NonNull final EditText searchInput, @NonNull final RelativeLayout container,
      @NonNull final AppCompatImageView backIcon, @NonNull final AppCompatImageView clearIcon,
      @NonNull final AppCompatImageView micIcon, @NonNull final TextView searchText) {
    this.root = root;
    this.searchInput = searchInput;
    this.etSearch = searchInput;
    this.container = container;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.micIcon = micIcon;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPageSearchBarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageSearchBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout's own root, not the parent;
    // the lookups below search from that root.
    View root = inflater.inflate(2131559002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Any missing child breaks out of this block with id holding that child's ID. The lines after
    // the block convert the ID to a resource name and throw.
    missingId: {
      id = 2131362713;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast comes after the EditText lookup, so a root that is not a RelativeLayout fails
      // only once that child is found.
      RelativeLayout container = (RelativeLayout) root;

      id = 2131363138;
      AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131363195;
      AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131363217;
      AppCompatImageView micIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (micIcon == null) {
        break missingId;
      }

      id = 2131364297;
      TextView searchText = (TextView) ViewBindings.findChildViewById(root, id);
      if (searchText == null) {
        break missingId;
      }

      return new LayoutPageSearchBarBinding(container, searchInput, container, backIcon,
          clearIcon, micIcon, searchText);
    }
    // If attachToParent was true, the view is already in parent when this exception is thrown.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
