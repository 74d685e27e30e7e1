/*
 * Inflates the weather screen layout and pairs its root ConstraintLayout with typed references to
 * the image, text, list, scroll and layout views the screen fills in. The static inflate methods
 * drive everything: they inflate the layout, optionally attach it to a parent, then look up each
 * required child by id in a fixed order, stopping at the first one absent and throwing with that
 * view's resource name. Only when every lookup succeeds is the constructor called, so inflate
 * never returns a binding with a null field. Callers read the public final fields directly and use
 * getRoot for the inflated tree.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.web.devbroodyy.max.browser.weather.WeatherAqiView;

/**
 * Holds one inflated copy of the layout; every field is final and set once in the constructor, so
 * the references stay tied to that copy and a second copy of the screen needs a fresh inflate.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, cast from the inflater's result, and the value getRoot
   * hands back.
   */
  public final @NonNull ConstraintLayout rootView;

  public final @NonNull RelativeLayout aqiLayout;

  /**
   * Custom view type from this app's weather package; the lookup casts straight to it, so the
   * layout must declare this class or a subclass under that id.
   */
  public final @NonNull WeatherAqiView aqiView;

  /**
   * The badTemp and cloudyDay image views are looked up and stored like the rest; this class sets
   * no image or visibility on them.
   */
  public final @NonNull AppCompatImageView badTempFog;

  public final @NonNull AppCompatImageView badTempRain;

  public final @NonNull AppCompatImageView badTempWind;

  public final @NonNull AppCompatImageView badTempWinter;

  public final @NonNull AppCompatImageView badTempWinterTwo;

  public final @NonNull AppCompatImageView cloudyDay;

  public final @NonNull AppCompatImageView conditionIcon;

  public final @NonNull AppCompatImageView sunriseIcon;

  public final @NonNull AppCompatImageView sunsetIcon;

  public final @NonNull LinearLayout forecastLayout;

  public final @NonNull LinearLayout hourlyForecastLayout;

  public final @NonNull RelativeLayout layoutCurrentTemp;

  public final @NonNull RelativeLayout layoutTemp;

  /**
   * This class sets no adapter or layout manager on either recycler view; it only holds the
   * references.
   */
  public final @NonNull RecyclerView recyclerDays;

  public final @NonNull RecyclerView recyclerHourly;

  /**
   * Typed as NestedScrollView, so the layout must use that class or a subclass for this id or the
   * cast in inflate fails.
   */
  public final @NonNull NestedScrollView scroller;

  /**
   * The value text views are plain TextView references; this class writes no text to any of them.
   */
  public final @NonNull TextView valueAqi;

  public final @NonNull TextView valueCity;

  public final @NonNull TextView valueCondition;

  public final @NonNull TextView valueCurrentTemp;

  public final @NonNull TextView valueDate;

  public final @NonNull TextView valueDewPoint;

  public final @NonNull TextView valueFeelsLike;

  public final @NonNull TextView valueHigh;

  public final @NonNull TextView valueHumidity;

  public final @NonNull TextView valueLastUpdated;

  public final @NonNull TextView valueLocation;

  public final @NonNull TextView valueLow;

  public final @NonNull TextView valuePrecipitation;

  public final @NonNull TextView valuePressure;

  public final @NonNull TextView valueRain;

  public final @NonNull TextView valueSunrise;

  public final @NonNull TextView valueSunset;

  public final @NonNull TextView valueTime;

  public final @NonNull TextView valueUv;

  public final @NonNull TextView valueVisibility;

  public final @NonNull TextView valueWind;

  public final @NonNull TextView valueWindDirection;

  public final @NonNull TextView valueWindGust;

  /**
   * Typed only as View, so its lookup needs no cast and any view class under that id satisfies it.
   */
  public final @NonNull View weatherCloudCover;

  public ActivityWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aqiLayout, @NonNull WeatherAqiView aqiView,
      @NonNull AppCompatImageView badTempFog, @NonNull AppCompatImageView badTempRain,
      @NonNull AppCompatImageView badTempWind, @NonNull AppCompatImageView badTempWinter,
      @NonNull AppCompatImageView badTempWinterTwo, @NonNull AppCompatImageView cloudyDay,
      @NonNull AppCompatImageView conditionIcon, @NonNull AppCompatImageView sunriseIcon,
      @NonNull AppCompatImageView sunsetIcon,
      @NonNull LinearLayout forecastLayout,
      @NonNull LinearLayout hourlyForecastLayout, @NonNull RelativeLayout layoutCurrentTemp,
      @NonNull RelativeLayout layoutTemp, @NonNull RecyclerView recyclerDays,
      @NonNull RecyclerView recyclerHourly, @NonNull NestedScrollView scroller,
      @NonNull TextView valueAqi, @NonNull TextView valueCity, @NonNull TextView valueCondition,
      @NonNull TextView valueCurrentTemp, @NonNull TextView valueDate,
      @NonNull TextView valueDewPoint,
      @NonNull TextView valueFeelsLike, @NonNull TextView valueHigh, @NonNull TextView valueHumidity,
      @NonNull TextView valueLastUpdated, @NonNull TextView valueLocation,
      @NonNull TextView valueLow, @NonNull TextView valuePrecipitation,
      @NonNull TextView valuePressure, @NonNull TextView valueRain,
      @NonNull TextView valueSunrise, @NonNull TextView valueSunset, @NonNull TextView valueTime,
      @NonNull TextView valueUv,
      @NonNull TextView valueVisibility, @NonNull TextView valueWind,
      @NonNull TextView valueWindDirection, @NonNull TextView valueWindGust,
      @NonNull View weatherCloudCover) {
    this.rootView = rootView;
    this.aqiLayout = aqiLayout;
    this.aqiView = aqiView;
    this.badTempFog = badTempFog;
    this.badTempRain = badTempRain;
    this.badTempWind = badTempWind;
    this.badTempWinter = badTempWinter;
    this.badTempWinterTwo = badTempWinterTwo;
    this.cloudyDay = cloudyDay;
    this.conditionIcon = conditionIcon;
    this.sunriseIcon = sunriseIcon;
    this.sunsetIcon = sunsetIcon;
    this.forecastLayout = forecastLayout;
    this.hourlyForecastLayout = hourlyForecastLayout;
    this.layoutCurrentTemp = layoutCurrentTemp;
    this.layoutTemp = layoutTemp;
    this.recyclerDays = recyclerDays;
    this.recyclerHourly = recyclerHourly;
    this.scroller = scroller;
    this.valueAqi = valueAqi;
    this.valueCity = valueCity;
    this.valueCondition = valueCondition;
    this.valueCurrentTemp = valueCurrentTemp;
    this.valueDate = valueDate;
    this.valueDewPoint = valueDewPoint;
    this.valueFeelsLike = valueFeelsLike;
    this.valueHigh = valueHigh;
    this.valueHumidity = valueHumidity;
    this.valueLastUpdated = valueLastUpdated;
    this.valueLocation = valueLocation;
    this.valueLow = valueLow;
    this.valuePrecipitation = valuePrecipitation;
    this.valuePressure = valuePressure;
    this.valueRain = valueRain;
    this.valueSunrise = valueSunrise;
    this.valueSunset = valueSunset;
    this.valueTime = valueTime;
    this.valueUv = valueUv;
    this.valueVisibility = valueVisibility;
    this.valueWind = valueWind;
    this.valueWindDirection = valueWindDirection;
    this.valueWindGust = valueWindGust;
    this.weatherCloudCover = weatherCloudCover;
  }

  @Override
  public @NonNull View getRoot() {
    // Returns the root stored at construction, so repeated calls give the same view and never
    // trigger a new inflation.
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is created without LayoutParams taken from a
   * parent and stays detached until the caller adds it somewhere.
   */
  public static @NonNull ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView would otherwise throw
   * NullPointerException; with a parent and attachToParent false, the parent only shapes the
   * root's LayoutParams.
   */
  public static @NonNull ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view returned is the inflated layout
    // itself rather than the parent, which the later cast to ConstraintLayout relies on.
    View root = inflater.inflate(2131558473, parent, false);
    if (attachToParent) {
      // Attaching happens before the child lookups, so when a required view is absent the
      // exception is thrown with the root already added to the parent.
      parent.addView(root);
    }
    // Every required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // The labelled block is the single exit for failures: each lookup that returns null uses break
    // to leave it, skipping the return, and control falls to the throw after the block.
    missingId: {
      // id is written before each lookup, so it always names the view being searched; if the first
      // four lookups succeed and the fifth returns null, the message reports the fifth id, not an
      // earlier one.
      id = 2131361872;
      // A view found under this id but of another class raises ClassCastException here instead of
      // the missing-view message, since only null is checked.
      RelativeLayout aqiLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (aqiLayout == null) {
        break missingId;
      }

      id = 2131362325;
      WeatherAqiView aqiView = (WeatherAqiView) ViewBindings.findChildViewById(root, id);
      if (aqiView == null) {
        break missingId;
      }

      id = 2131363125;
      AppCompatImageView badTempFog = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (badTempFog == null) {
        break missingId;
      }

      id = 2131363126;
      AppCompatImageView badTempRain = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (badTempRain == null) {
        break missingId;
      }

      id = 2131363150;
      AppCompatImageView badTempWind = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (badTempWind == null) {
        break missingId;
      }

      id = 2131363172;
      AppCompatImageView badTempSnow = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (badTempSnow == null) {
        break missingId;
      }

      id = 2131363173;
      AppCompatImageView badTempWinter = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (badTempWinter == null) {
        break missingId;
      }

      id = 2131363202;
      AppCompatImageView badTempWinterTwo = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (badTempWinterTwo == null) {
        break missingId;
      }

      id = 2131363229;
      AppCompatImageView cloudyDay = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (cloudyDay == null) {
        break missingId;
      }

      id = 2131363232;
      AppCompatImageView conditionIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (conditionIcon == null) {
        break missingId;
      }

      id = 2131363274;
      AppCompatImageView sunriseIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (sunriseIcon == null) {
        break missingId;
      }

      id = 2131363275;
      AppCompatImageView sunsetIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (sunsetIcon == null) {
        break missingId;
      }

      id = 2131363279;
      AppCompatImageView toolbarIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = 2131363340;
      LinearLayout forecastLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (forecastLayout == null) {
        break missingId;
      }

      id = 2131363349;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363423;
      LinearLayout hourlyForecastLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (hourlyForecastLayout == null) {
        break missingId;
      }

      id = 2131363861;
      RelativeLayout layoutCurrentTemp = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (layoutCurrentTemp == null) {
        break missingId;
      }

      id = 2131363862;
      RelativeLayout layoutTemp = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = 2131363876;
      RecyclerView recyclerDays = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerDays == null) {
        break missingId;
      }

      id = 2131363881;
      RecyclerView recyclerHourly = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerHourly == null) {
        break missingId;
      }

      id = 2131363978;
      NestedScrollView scroller = (NestedScrollView) ViewBindings.findChildViewById(root, id);
      if (scroller == null) {
        break missingId;
      }

      id = 2131364162;
      // Each TextView cast accepts any TextView subclass the layout inflates under that id.
      TextView valueAqi = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueAqi == null) {
        break missingId;
      }

      id = 2131364163;
      TextView valueCity = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueCity == null) {
        break missingId;
      }

      id = 2131364178;
      TextView valueCondition = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueCondition == null) {
        break missingId;
      }

      id = 2131364206;
      TextView valueCurrentTemp = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueCurrentTemp == null) {
        break missingId;
      }

      id = 2131364213;
      TextView valueDate = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueDate == null) {
        break missingId;
      }

      id = 2131364237;
      TextView valueDewPoint = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueDewPoint == null) {
        break missingId;
      }

      id = 2131364245;
      TextView valueFeelsLike = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueFeelsLike == null) {
        break missingId;
      }

      id = 2131364246;
      TextView valueHigh = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueHigh == null) {
        break missingId;
      }

      id = 2131364262;
      TextView valueHumidity = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueHumidity == null) {
        break missingId;
      }

      id = 2131364263;
      TextView valueLastUpdated = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueLastUpdated == null) {
        break missingId;
      }

      id = 2131364307;
      TextView valueLocation = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueLocation == null) {
        break missingId;
      }

      id = 2131364315;
      TextView valueLow = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueLow == null) {
        break missingId;
      }

      id = 2131364316;
      TextView valuePrecipitation = (TextView) ViewBindings.findChildViewById(root, id);
      if (valuePrecipitation == null) {
        break missingId;
      }

      id = 2131364320;
      TextView valuePressure = (TextView) ViewBindings.findChildViewById(root, id);
      if (valuePressure == null) {
        break missingId;
      }

      id = 2131364355;
      TextView valueRain = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueRain == null) {
        break missingId;
      }

      id = 2131364356;
      TextView valueSunrise = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueSunrise == null) {
        break missingId;
      }

      id = 2131364357;
      TextView labelSunrise = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelSunrise == null) {
        break missingId;
      }

      id = 2131364358;
      TextView valueSunset = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueSunset == null) {
        break missingId;
      }

      id = 2131364359;
      TextView labelSunset = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelSunset == null) {
        break missingId;
      }

      id = 2131364368;
      TextView valueTime = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueTime == null) {
        break missingId;
      }

      id = 2131364393;
      TextView valueUv = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueUv == null) {
        break missingId;
      }

      id = 2131364395;
      TextView valueVisibility = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueVisibility == null) {
        break missingId;
      }

      id = 2131364405;
      TextView valueWind = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueWind == null) {
        break missingId;
      }

      id = 2131364406;
      TextView valueWindDirection = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueWindDirection == null) {
        break missingId;
      }

      id = 2131364409;
      TextView valueWindGust = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueWindGust == null) {
        break missingId;
      }

      id = 2131364436;
      // No cast here, so only an absent id can fail this step.
      View weatherCloudCover = ViewBindings.findChildViewById(root, id);
      if (weatherCloudCover == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup passes, so a layout
      // whose top element is another class fails here with ClassCastException; the argument order
      // must match the constructor's parameter order exactly.
      return new ActivityWeatherBinding((ConstraintLayout) root, aqiLayout, aqiView, badTempFog,
          badTempRain, badTempWind, badTempWinter, badTempWinterTwo, cloudyDay, conditionIcon,
          sunriseIcon, sunsetIcon, forecastLayout,
          hourlyForecastLayout, layoutCurrentTemp, layoutTemp, recyclerDays,
          recyclerHourly, scroller, valueAqi, valueCity, valueCondition, valueCurrentTemp,
          valueDate, valueDewPoint, valueFeelsLike, valueHigh, valueHumidity, valueLastUpdated,
          valueLocation, valueLow, valuePrecipitation, valuePressure, valueRain, valueSunrise,
          valueSunset, valueTime, valueUv, valueVisibility, valueWind, valueWindDirection,
          valueWindGust, weatherCloudCover);
    }
    // Reached only through a break, so id is the failed lookup's id; getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = root.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the readable name, so a crash report shows which id
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
