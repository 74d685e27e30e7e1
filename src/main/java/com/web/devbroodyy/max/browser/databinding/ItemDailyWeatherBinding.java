/*
 * Binds one row of a daily weather list: a RelativeLayout root with a separator, a status icon, a
 * temperature line chart, max and min temperature texts and a time text. inflate checks the six
 * children in a fixed order and hands them to the constructor. The local names in inflate differ
 * from the field names, for example statusImg becomes iconImage and timeTxt becomes dateText. A
 * missing child stops the checks and throws with its resource name, and a child of the wrong class
 * fails at its cast.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.web.devbroodyy.max.browser.weather.WeatherLineView;

public final class ItemDailyWeatherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A custom chart view. The cast in inflate requires the layout to declare this class, or a
   * subclass, at its id.
   */
  @NonNull
  public final WeatherLineView lineChart;

  @NonNull
  public final TextView maxTempText;

  @NonNull
  public final TextView minTempText;

  @NonNull
  public final TextView dateText;

  /**
   * This constructor only assigns fields with no validation. The parameter order matches the order
   * of the lookups in inflate.
   */
  public ItemDailyWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull View separatorView, @NonNull AppCompatImageView iconImage,
      @NonNull WeatherLineView lineChart, @NonNull TextView maxTempText,
      @NonNull TextView minTempText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.iconImage = iconImage;
    this.lineChart = lineChart;
    this.maxTempText = maxTempText;
    this.minTempText = minTempText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this point. Attaching follows, and it needs a
    // non-null parent.
    View root = inflater.inflate(2131558908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing id is reported.
    int id;
    missingId: {
      id = 2131362693;
      // This view is stored as separatorView. No cast is applied, so any View class at this id is
      // accepted.
      View separateLine = ViewBindings.findChildViewById(root, id);
      if (separateLine == null) {
        break missingId;
      }

      id = 2131363277;
      AppCompatImageView statusImg = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (statusImg == null) {
        break missingId;
      }

      id = 2131363299;
      WeatherLineView temperatureChart = (WeatherLineView) ViewBindings.findChildViewById(root, id);
      if (temperatureChart == null) {
        break missingId;
      }

      id = 2131364369;
      TextView temperatureMaxTxt = (TextView) ViewBindings.findChildViewById(root, id);
      if (temperatureMaxTxt == null) {
        break missingId;
      }

      id = 2131364370;
      TextView temperatureMinTxt = (TextView) ViewBindings.findChildViewById(root, id);
      if (temperatureMinTxt == null) {
        break missingId;
      }

      id = 2131364373;
      TextView timeTxt = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeTxt == null) {
        break missingId;
      }

      // Positional arguments map the local names to the fields: separateLine to separatorView,
      // statusImg to iconImage, temperatureChart to lineChart, the two temperature texts to
      // maxTempText and minTempText, and timeTxt to dateText.
      return new ItemDailyWeatherBinding((RelativeLayout) root, separateLine, statusImg,
          temperatureChart, temperatureMaxTxt, temperatureMinTxt, timeTxt);
    }
    // id is the one that returned null, so the message names that missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
