/*
 * Holds typed references to the views of the fragment_history layout, so a fragment can reach them
 * without its own lookups. A caller gets an instance from inflate, which inflates the layout, can
 * add it to a parent, and then resolves every required child by ID in a fixed order. If all are
 * found, it builds the binding; otherwise it throws and names the first missing ID. getRoot
 * returns the inflated root for the fragment to use as its view. The fields are set once in the
 * constructor and never change.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * The inflated layout root. The cast in inflate requires it to be a ConstraintLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout firstContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout secondContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout thirdContainer;

  /**
   * Filled from the lookup held locally as searchInput.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView searchIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyList;

  @NonNull
  public final TextView emptyText;

  public FragmentHistoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull Button clearButton,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout firstContainer,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout secondContainer,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout thirdContainer,
      @NonNull androidx.appcompat.widget.AppCompatEditText edtSearch,
      @NonNull androidx.appcompat.widget.AppCompatImageView searchIcon,
      @NonNull androidx.recyclerview.widget.RecyclerView historyList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.edtSearch = edtSearch;
    this.searchIcon = searchIcon;
    this.historyList = historyList;
    this.emptyText = emptyText;
  }

  /**
   * Returns the layout root for the ViewBinding contract, typically handed back from a fragment's
   * onCreateView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no layout params from a parent,
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. The attaching is done below, so root is always the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in turn; the first missing one ends in the error below.
    int id;
    // A break leaves the labelled block with id still holding the ID just tried. Reaching the
    // return inside means every lookup found a view.
    missingId: {
      // Each ID is assigned before its lookup so the error path can report it. findChildViewById
      // searches below root and returns null when nothing has that ID.
      id = 2131362467;
      Button clearButton = (Button) ViewBindings.findChildViewById(root, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131362535;
      androidx.constraintlayout.widget.ConstraintLayout container2 = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (container2 == null) {
        break missingId;
      }

      id = 2131362543;
      androidx.constraintlayout.widget.ConstraintLayout firstContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131362566;
      androidx.constraintlayout.widget.ConstraintLayout secondContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131362567;
      androidx.constraintlayout.widget.ConstraintLayout thirdContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = 2131362716;
      androidx.appcompat.widget.AppCompatEditText searchInput = (androidx.appcompat.widget.AppCompatEditText) ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363148;
      androidx.appcompat.widget.AppCompatImageView searchIcon = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131363167;
      androidx.appcompat.widget.AppCompatImageView selectAllIcon = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = 2131363246;
      androidx.appcompat.widget.AppCompatImageView shareIcon = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131363826;
      androidx.recyclerview.widget.RecyclerView historyList = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(root, id);
      if (historyList == null) {
        break missingId;
      }

      id = 2131364172;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131364240;
      TextView selectAllText = (TextView) ViewBindings.findChildViewById(root, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = 2131364331;
      TextView shareText = (TextView) ViewBindings.findChildViewById(root, id);
      if (shareText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      // Each constructor argument fills the field at the same position.
      return new FragmentHistoryBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
          clearButton, firstContainer, secondContainer, thirdContainer, searchInput, searchIcon,
          historyList, emptyText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. If
    // the ID has no resource name, it throws Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so the failure happens at
    // inflate time and not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
