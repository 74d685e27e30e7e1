/*
 * Gives typed access to a layout with a LinearLayout root that holds twelve LinearLayout rows,
 * four SwitchCompat toggles, a close icon, two TextViews and a divider. The inflate overloads look
 * up twenty child IDs in a fixed order, and each found view is passed to the constructor by
 * position. Some local names do not match the fields they land in. One switch is exposed under two
 * field names. A missing child raises a NullPointerException naming its resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

public final class DialogToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdBlock;

  /**
   * The same object as switchMode; both are set from one constructor argument.
   */
  @NonNull
  public final SwitchCompat adBlockSwitch;

  @NonNull
  public final LinearLayout llAddBookmark;

  @NonNull
  public final LinearLayout llBookmarks;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final SwitchCompat desktopSwitch;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llFind;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llNotrace;

  @NonNull
  public final SwitchCompat nightModeSwitch;

  @NonNull
  public final LinearLayout llPcMode;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSniff;

  /**
   * Receives the TextView found by inflate's first lookup, which inflate holds in a local named
   * titleText.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView versionText;

  /* The ad-block switch under the name its confirm (ActionInvoker kind 7) reads it by. */
  @NonNull
  public final SwitchCompat switchMode;

  /**
   * Arguments are matched by position, not by name. Twelve parameters share the type LinearLayout
   * and four share SwitchCompat, so reordering inflate's arguments compiles but rebinds rows and
   * switches.
   */
  public DialogToolBinding(LinearLayout rootView, TextView btnCancel,
      AppCompatImageView closeIcon, LinearLayout llAdBlock, LinearLayout llAddBookmark,
      LinearLayout llBookmarks, LinearLayout llDownload, LinearLayout llExit,
      LinearLayout llFind, LinearLayout llHistory, LinearLayout llNotrace,
      LinearLayout llPcMode, LinearLayout llSetting, LinearLayout llShare,
      LinearLayout llSniff, SwitchCompat adBlockSwitch, SwitchCompat desktopSwitch,
      SwitchCompat nightModeSwitch, SwitchCompat notificationSwitch, TextView versionText,
      View dividerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.closeIcon = closeIcon;
    this.llAdBlock = llAdBlock;
    this.llAddBookmark = llAddBookmark;
    this.llBookmarks = llBookmarks;
    this.llDownload = llDownload;
    this.llExit = llExit;
    this.llFind = llFind;
    this.llHistory = llHistory;
    this.llNotrace = llNotrace;
    this.llPcMode = llPcMode;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llSniff = llSniff;
    this.adBlockSwitch = adBlockSwitch;
    this.desktopSwitch = desktopSwitch;
    this.nightModeSwitch = nightModeSwitch;
    this.notificationSwitch = notificationSwitch;
    this.versionText = versionText;
    this.dividerView = dividerView;
    // Assigned from the same argument as adBlockSwitch, so no separate view or ID backs
    // switchMode; changes made through either field act on one switch.
    this.switchMode = adBlockSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(2131558878, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = 2131362420;
      // Despite the local name, this view is passed to the constructor's btnCancel parameter.
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363121;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131363308;
      LinearLayout adBlockItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (adBlockItem == null) {
        break missingId;
      }

      id = 2131363309;
      // From here on, locals map by position: bookmarkItem becomes llAddBookmark, clearDataItem
      // becomes llBookmarks, and desktopItem becomes llDownload.
      LinearLayout bookmarkItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (bookmarkItem == null) {
        break missingId;
      }

      id = 2131363316;
      LinearLayout clearDataItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (clearDataItem == null) {
        break missingId;
      }

      id = 2131363339;
      LinearLayout desktopItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (desktopItem == null) {
        break missingId;
      }

      id = 2131363341;
      // downloadItem is passed as llExit, fullscreenItem as llFind, and historyItem as llHistory.
      LinearLayout downloadItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (downloadItem == null) {
        break missingId;
      }

      id = 2131363344;
      LinearLayout fullscreenItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (fullscreenItem == null) {
        break missingId;
      }

      id = 2131363350;
      LinearLayout historyItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (historyItem == null) {
        break missingId;
      }

      id = 2131363385;
      // nightModeItem is passed as llNotrace, notificationItem as llPcMode, passwordItem as
      // llSetting, privacyItem as llShare, and searchItem as llSniff.
      LinearLayout nightModeItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (nightModeItem == null) {
        break missingId;
      }

      id = 2131363390;
      LinearLayout notificationItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (notificationItem == null) {
        break missingId;
      }

      id = 2131363406;
      LinearLayout passwordItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (passwordItem == null) {
        break missingId;
      }

      id = 2131363407;
      LinearLayout privacyItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = 2131363412;
      LinearLayout searchItem = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (searchItem == null) {
        break missingId;
      }

      id = 2131363980;
      // This switch fills both adBlockSwitch and switchMode.
      SwitchCompat adBlockSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (adBlockSwitch == null) {
        break missingId;
      }

      id = 2131363984;
      SwitchCompat desktopSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (desktopSwitch == null) {
        break missingId;
      }

      id = 2131363985;
      SwitchCompat nightModeSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (nightModeSwitch == null) {
        break missingId;
      }

      id = 2131363987;
      SwitchCompat notificationSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = 2131364158;
      // Only the view is found here; no version text is written into it by this class.
      TextView versionText = (TextView) ViewBindings.findChildViewById(root, id);
      if (versionText == null) {
        break missingId;
      }

      id = 2131364456;
      // Read as a plain View with no cast, so any class carrying this ID is accepted.
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) {
        break missingId;
      }

      // The constructor takes twenty-one arguments: the root plus the twenty lookups, in lookup
      // order.
      return new DialogToolBinding((LinearLayout) root, titleText, closeIcon, adBlockItem,
          bookmarkItem, clearDataItem, desktopItem, downloadItem, fullscreenItem, historyItem,
          nightModeItem, notificationItem, passwordItem, privacyItem, searchItem, adBlockSwitch,
          desktopSwitch, nightModeSwitch, notificationSwitch, versionText, dividerView);
    }
    // id still holds the failing lookup's ID, and it is resolved to its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
