/*
 * Inflates a weather card layout and binds it through bind, which requires five descendants and
 * keeps the weather icon and the divider along with the root. The footer, tip image and title text
 * are checked only for presence. Lookups go in a fixed order, and the first null ends the chain
 * with an exception naming that resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

public final class LayoutDplkWeatherBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final AppCompatImageView weatherIcon;
    public final ConstraintLayout rootView;

    /**
     * Order is root, content, icon, divider. The first two share the ConstraintLayout type, and
     * bind fills both with the root.
     */
    public LayoutDplkWeatherBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, View view) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.weatherIcon = appCompatImageView;
        this.dividerView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDplkWeatherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDplkWeatherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the root still gets layout params from the parent.
        // addView below needs a non-null parent when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_dplk_weather, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutDplkWeatherBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id follows the current lookup. For example, if iv_dplk_weather_icon is missing, the
        // footer and tip checks pass, id is set to the icon, and the message names it.
        int id = R.id.footer_layout;
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.footer_layout)) != null) {
            id = R.id.tab_tip_image;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_tip_image)) != null) {
                id = R.id.iv_dplk_weather_icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_dplk_weather_icon);
                if (appCompatImageView != null) {
                    id = R.id.tab_title_text;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tab_title_text)) != null) {
                        id = R.id.v_dplk_divider;
                        // The divider is fetched as a plain View, so any widget type under that id
                        // is accepted.
                        View divider = ViewBindings.findChildViewById(view, R.id.v_dplk_divider);
                        if (divider != null) {
                            return new LayoutDplkWeatherBinding(constraintLayout, constraintLayout, appCompatImageView, divider);
                        }
                    }
                }
            }
        }
        // Thrown only after a null lookup, with the resource name of the id being checked at that
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
