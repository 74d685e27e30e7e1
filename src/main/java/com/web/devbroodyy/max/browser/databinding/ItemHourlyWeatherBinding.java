/*
 * Binds an item_hourly_weather cell holding an icon, a temperature and a time. inflate finds the
 * three children by ID in that order, then wraps them with the RelativeLayout root, or throws with
 * the name of the first one absent.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHourlyWeatherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView time;

  /**
   * Holds the given views as they are; only inflate checks that they are present and came from one
   * tree.
   */
  public ItemHourlyWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView temperature, @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.temperature = temperature;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the cell is neither attached nor given parent layout params.
   */
  @NonNull
  public static ItemHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent can be null here only when attachToParent is false, since addView below is called on
    // it.
    View rootView = inflater.inflate(R.layout.item_hourly_weather, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If the icon is found but the temperature is not, the break leaves id at the temperature's
      // value, and the time is never looked up.
      id = 2131363277;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131363277);
      if (icon == null) {
        break missingId;
      }

      id = 2131364368;
      TextView temperature = ViewBindings.findChildViewById(rootView, 2131364368);
      if (temperature == null) {
        break missingId;
      }

      id = 2131364373;
      TextView time = ViewBindings.findChildViewById(rootView, 2131364373);
      if (time == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemHourlyWeatherBinding((RelativeLayout) rootView, icon, temperature, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
