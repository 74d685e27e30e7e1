/*
 * Binds the search screen's layout. The inflate methods build it and confirm, in a fixed order,
 * that each required id exists beneath the root. They bundle the found views, the root and a
 * nested binding for an included header into one object with final fields. The first absent id
 * ends the checks and is reported by its resource name in a NullPointerException. The constructor
 * takes its views by position, so the local names inside inflate differ from the fields they fill.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.web.devbroodyy.max.browser.ui.base.widget.FlowLayout;
import com.web.devbroodyy.max.browser.ui.search.widget.SearchInputBar;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * rootView and rootLayout hold the same RelativeLayout, since inflate passes the inflated root,
   * cast, into both; getRoot returns rootView.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout endFrame;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final FlowLayout historyFlowLayout;

  /**
   * A binding over an included layout rather than a single view; the header's child views are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutSearchNotraceHeaderBinding header;

  @NonNull
  public final RelativeLayout leftContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final FrameLayout startFrame;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final SearchInputBar searchInputBar;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final View topView;

  /**
   * Stores the arguments with no checks, in an order that differs from the field declarations.
   * inflate's locals map by position: borderViewInMask becomes topView, dragLineEnd becomes
   * bottomView, dragLineStart becomes startFrame and dragLineTextEnd becomes endFrame.
   */
  public ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull View topView,
      @NonNull View bottomView, @NonNull FrameLayout startFrame, @NonNull FrameLayout endFrame,
      @NonNull FlowLayout tagFlowLayout, @NonNull FlowLayout historyFlowLayout,
      @NonNull LayoutSearchNotraceHeaderBinding header, @NonNull LinearLayout container,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView historyList,
      @NonNull RecyclerView suggestionList, @NonNull RecyclerView resultList,
      @NonNull SearchInputBar searchInputBar, @NonNull RelativeLayout leftContainer,
      @NonNull RelativeLayout rightContainer, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.topView = topView;
    this.bottomView = bottomView;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.tagFlowLayout = tagFlowLayout;
    this.historyFlowLayout = historyFlowLayout;
    this.header = header;
    this.container = container;
    this.rootLayout = rootLayout;
    this.historyList = historyList;
    this.suggestionList = suggestionList;
    this.resultList = resultList;
    this.searchInputBar = searchInputBar;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent only supplies layout params here, and the
    // manual addView below keeps the returned view the layout root.
    View rootView = inflater.inflate(2131558457, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past this block to the error lines. Normal completion always returns, so
    // those lines run only for a missing view.
    missingId: {
      id = 2131362402;
      // Typed only as View, so this lookup has no cast and accepts any widget type for this id.
      View borderViewInMask = ViewBindings.findChildViewById(rootView, 2131362402);
      if (borderViewInMask == null) {
        break missingId;
      }

      id = 2131362580;
      // Only tested for presence. The cast still throws ClassCastException if a view of another
      // type has this id; casting null is allowed and falls through to the null test.
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362580) == null) {
        break missingId;
      }

      id = 2131362693;
      View dragLineEnd = ViewBindings.findChildViewById(rootView, 2131362693);
      if (dragLineEnd == null) {
        break missingId;
      }

      id = 2131362811;
      FrameLayout dragLineStart = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362811);
      if (dragLineStart == null) {
        break missingId;
      }

      id = 2131362820;
      FrameLayout dragLineTextEnd = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362820);
      if (dragLineTextEnd == null) {
        break missingId;
      }

      id = 2131362824;
      // flowLayoutHotestWords goes to the tagFlowLayout field, and flowLayoutHistory below goes to
      // historyFlowLayout.
      FlowLayout flowLayoutHotestWords = (FlowLayout) ViewBindings.findChildViewById(rootView, 2131362824);
      if (flowLayoutHotestWords == null) {
        break missingId;
      }

      id = 2131362825;
      FlowLayout flowLayoutHistory = (FlowLayout) ViewBindings.findChildViewById(rootView, 2131362825);
      if (flowLayoutHistory == null) {
        break missingId;
      }

      id = 2131362831;
      LinearLayout hotSearchWordsList = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362831);
      if (hotSearchWordsList == null) {
        break missingId;
      }

      id = 2131362859;
      // The include's root must be found and null-checked first, so that bind is only ever handed
      // a real view.
      View includeNoTraceLayout = ViewBindings.findChildViewById(rootView, 2131362859);
      if (includeNoTraceLayout == null) {
        break missingId;
      }
      // The header binding is created before the later lookups; if a view further down is missing,
      // it is dropped along with everything else and the exception is thrown.
      LayoutSearchNotraceHeaderBinding header = LayoutSearchNotraceHeaderBinding.bind(includeNoTraceLayout);

      id = 2131363250;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363250) == null) {
        break missingId;
      }

      id = 2131363324;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363324) == null) {
        break missingId;
      }

      id = 2131363424;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363424);
      if (container == null) {
        break missingId;
      }

      // Not a lookup: the root itself is used, so this step can never be reported as a missing id.
      // It fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = 2131363873;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363873);
      if (historyList == null) {
        break missingId;
      }

      id = 2131363878;
      RecyclerView suggestionList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363878);
      if (suggestionList == null) {
        break missingId;
      }

      id = 2131363888;
      RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363888);
      if (resultList == null) {
        break missingId;
      }

      id = 2131363923;
      SearchInputBar searchInputBar = (SearchInputBar) ViewBindings.findChildViewById(rootView, 2131363923);
      if (searchInputBar == null) {
        break missingId;
      }

      id = 2131364036;
      RelativeLayout leftContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364036);
      if (leftContainer == null) {
        break missingId;
      }

      id = 2131364037;
      RelativeLayout rightContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364037);
      if (rightContainer == null) {
        break missingId;
      }

      // Two text views checked only for presence; their absence still makes inflate throw.
      id = 2131364187;
      if ((TextView) ViewBindings.findChildViewById(rootView, 2131364187) == null) {
        break missingId;
      }

      id = 2131364188;
      if ((TextView) ViewBindings.findChildViewById(rootView, 2131364188) == null) {
        break missingId;
      }

      id = 2131364223;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, 2131364223);
      if (emptyText == null) {
        break missingId;
      }

      // Arguments are positional. historyList, suggestionList and resultList keep their names, but
      // the flow layouts and frames land in fields with different names, as listed at the
      // constructor.
      return new ActivitySearchBinding((RelativeLayout) rootView, borderViewInMask, dragLineEnd,
          dragLineStart, dragLineTextEnd, flowLayoutHotestWords, flowLayoutHistory, header,
          container, rootLayout, historyList, suggestionList, resultList, searchInputBar,
          leftContainer, rightContainer, emptyText);
    }
    // id holds the value set just before the failed lookup, so the message names the first view
    // that was missing in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
