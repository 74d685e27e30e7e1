/*
 * Inflates one fixed layout, checks that each child view the screen needs is present under its id
 * and of the expected widget type, and returns a holder whose public final fields point at those
 * views. Both inflate overloads end in the three-argument one. That method inflates the tree,
 * optionally attaches it, searches it id by id and only then calls the constructor. Each call
 * builds a new tree and a new holder, so instances share no state. getRoot gives back the top
 * ConstraintLayout for the caller to display.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;

public final class ActivityDramaSearchBinding implements ViewBinding {
  /**
   * Top of the inflated tree and what getRoot returns; inflate gets it only by casting the
   * inflated root, so a layout whose top element is not a ConstraintLayout fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final TextSwitcher hintSwitcher;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters follow the order in which inflate finds the views, not the field order, and each is
   * stored by name; several share a type, so a swapped argument in the call would still compile
   * and cross two fields.
   */
  public ActivityDramaSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchInput, @NonNull FlexboxLayout tagContainer,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatImageView searchButton, @NonNull LinearLayout historyLayout,
      @NonNull LinearLayout hotLayout, @NonNull RecyclerView resultList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView emptyText,
      @NonNull TextSwitcher hintSwitcher, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.historyLayout = historyLayout;
    this.hotLayout = hotLayout;
    this.hintSwitcher = hintSwitcher;
    this.emptyText = emptyText;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.tagContainer = tagContainer;
    this.titleText = titleText;
  }

  /**
   * Returns the stored rootView itself, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes do not become LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ActivityDramaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make LayoutParams of the parent's
    // type without adding the view; any add happens on the next lines.
    View root = inflater.inflate(2131558437, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; the root joins
    // the parent before any child is checked, so a missing view found later throws after the
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in order; the first one missing is reported below.
    int id;
    // break leaves this labeled block and skips the return, falling to the error path with id
    // still set to the id just tried.
    missingId: {
      // Ids are checked in ascending order and id is overwritten before each lookup; if both this
      // input and the title text were absent, only this input's id would be reported.
      id = 2131362731;
      // findChildViewById searches below root and returns null on no match; a view that exists
      // under this id but is not an EditText fails at the cast with ClassCastException, not
      // through the missing-view path.
      EditText searchInput = (EditText) ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362817;
      FlexboxLayout tagContainer = (FlexboxLayout) ViewBindings.findChildViewById(root, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = 2131363125;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363137;
      AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131363148;
      AppCompatImageView searchButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (searchButton == null) {
        break missingId;
      }

      id = 2131363247;
      AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131363383;
      LinearLayout historyLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = 2131363394;
      LinearLayout hotLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = 2131363402;
      LinearLayout hotTagContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (hotTagContainer == null) {
        break missingId;
      }

      id = 2131363423;
      LinearLayout historyTagContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (historyTagContainer == null) {
        break missingId;
      }

      id = 2131363877;
      RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131363959;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364157;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131364329;
      TextView tagDecodeFailText = (TextView) ViewBindings.findChildViewById(root, id);
      if (tagDecodeFailText == null) {
        break missingId;
      }

      id = 2131364330;
      TextView historyEmptyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (historyEmptyText == null) {
        break missingId;
      }

      id = 2131364360;
      TextSwitcher hintSwitcher = (TextSwitcher) ViewBindings.findChildViewById(root, id);
      if (hintSwitcher == null) {
        break missingId;
      }

      id = 2131364390;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast to ConstraintLayout here,
      // after all child checks.
      return new ActivityDramaSearchBinding((ConstraintLayout) root, searchInput, tagContainer,
          backButton, clearButton, searchButton, historyLayout, hotLayout, resultList,
          refreshLayout, emptyText, hintSwitcher, titleText);
    }
    // getResourceName turns id into its package:type/entry name; for an id unknown to the app's
    // resources it throws Resources.NotFoundException, which would surface instead of the
    // exception below.
    String missingId = root.getResources().getResourceName(id);
    // The message is a fixed prefix plus that resource name; if the first lookup fails, it ends
    // with the search input's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
