/*
 * Gives typed access to the views of the fragment_tab_drama layout: a card, a flexbox tag area,
 * image views, rows, two lists, several text views and a TextSwitcher. inflate inflates the
 * layout, can attach it to a parent, and then resolves each required child by ID in ascending
 * order. It builds the binding from those results by constructor position. If any lookup returns
 * null, it throws an exception naming that ID. getRoot returns the FrameLayout root.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTabDramaBinding implements ViewBinding {
  /**
   * The inflated root, cast in inflate to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * A FlexboxLayout from the Google flexbox library, which wraps its children onto new lines as
   * space runs out.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The four image fields receive the lookups held as icon1 to icon4, in that order.
   */
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  /**
   * The five row fields receive the five LinearLayout lookups in the order they are made.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * Receives the lookup held as titleText2. The lookup held as titleText goes to statusText
   * instead.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * infoText and countText receive the lookups held as subtitleText3 and subtitleText4.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * A TextSwitcher holds two child TextViews and animates from one to the other when its text
   * changes.
   */
  @NonNull
  public final TextSwitcher textSwitcher;

  /**
   * Assigns all twenty-one references as passed. Their non-null state comes from the checks in
   * inflate.
   */
  public FragmentTabDramaBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull FlexboxLayout tagsLayout, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
      @NonNull LinearLayout fifthRow, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView infoText, @NonNull TextView countText,
      @NonNull TextView statusText, @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.card = card;
    this.tagsLayout = tagsLayout;
    this.contentFrame = contentFrame;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.countText = countText;
    this.statusText = statusText;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Adding to it happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child view is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // The lookups run one after another. If several views are missing, only the first in this
      // order is named in the error.
      id = 2131362491;
      CardView card = (CardView) ViewBindings.findChildViewById(root, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362817;
      FlexboxLayout tagsLayout = (FlexboxLayout) ViewBindings.findChildViewById(root, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = 2131362823;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131363127;
      AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131363161;
      AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131363234;
      AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131363235;
      AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon4 == null) {
        break missingId;
      }

      // Every lookup here is required, whether or not its view ends up in a field. A layout
      // lacking any of these IDs fails inflate.
      id = 2131363236;
      AppCompatImageView icon5 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon5 == null) {
        break missingId;
      }

      id = 2131363321;
      LinearLayout firstListLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (firstListLayout == null) {
        break missingId;
      }

      id = 2131363322;
      LinearLayout secondListLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (secondListLayout == null) {
        break missingId;
      }

      id = 2131363340;
      LinearLayout thirdListLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (thirdListLayout2 == null) {
        break missingId;
      }

      id = 2131363382;
      LinearLayout thirdListLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (thirdListLayout3 == null) {
        break missingId;
      }

      id = 2131363404;
      LinearLayout thirdListLayout4 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (thirdListLayout4 == null) {
        break missingId;
      }

      // Both RecyclerViews must be present. Adapters and layout managers are not set here.
      id = 2131363874;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131363882;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131364175;
      TextView titleText2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = 2131364317;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364318;
      TextView subtitleText2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText2 == null) {
        break missingId;
      }

      id = 2131364319;
      TextView subtitleText3 = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText3 == null) {
        break missingId;
      }

      // Each cast assumes the layout declares this exact view type at the ID. A different type
      // throws ClassCastException.
      id = 2131364322;
      TextView subtitleText4 = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText4 == null) {
        break missingId;
      }

      id = 2131364324;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364329;
      TextView text1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131364330;
      TextView text2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (text2 == null) {
        break missingId;
      }

      // The last required lookup. Passing it means every check succeeded.
      id = 2131364360;
      TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(root, id);
      if (textSwitcher == null) {
        break missingId;
      }

      // Arguments are matched to fields by position, not by name, so the local names here do not
      // always match the field they fill.
      return new FragmentTabDramaBinding((FrameLayout) root, card, tagsLayout, contentFrame,
          icon1, icon2, icon3, icon4, firstListLayout, secondListLayout, thirdListLayout2,
          thirdListLayout3, thirdListLayout4, firstList, secondList, titleText2, subtitleText,
          subtitleText3, subtitleText4, titleText, textSwitcher);
    }
    // Builds the message from the resource name of the ID left in id by the failing lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
