/*
 * Inflates a floating player controller layout and binds its three image buttons and its divider
 * through bind. The buttons are looked up by btn_float_player_play, btn_float_player_playlist and
 * btn_float_player_prev, in that order, followed by the divider. The first missing view ends the
 * chain with an exception naming its resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.web.devbroodyy.max.browser.R;

public final class LayoutFloatPlayerControllerBinding implements ViewBinding {
    /**
     * button1 to button3 hold the play, playlist and prev buttons, in the order bind passes them.
     */
    public final AppCompatImageView button1;
    public final AppCompatImageView button2;
    public final AppCompatImageView button3;
    public final View dividerView;
    public final RelativeLayout rootView;

    /**
     * Order is root, play, playlist, prev, divider. The three buttons share a type, so a swap at
     * the call site compiles silently.
     */
    public LayoutFloatPlayerControllerBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, View view) {
        this.rootView = relativeLayout;
        this.button1 = appCompatImageView;
        this.button2 = appCompatImageView2;
        this.button3 = appCompatImageView3;
        this.dividerView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFloatPlayerControllerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFloatPlayerControllerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with the parent for layout params only. The addView below attaches on request
        // and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_float_player_controller, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * All four lookups keep their result, so no view here is checked for presence only.
     */
    public static LayoutFloatPlayerControllerBinding bind(View view) {
        // id tracks the lookup in progress. For example, if btn_float_player_prev is missing, the
        // two earlier buttons pass, id is set to prev, and the message names it.
        int id = R.id.btn_float_player_play;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_float_player_play);
        if (appCompatImageView != null) {
            id = R.id.btn_float_player_playlist;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_float_player_playlist);
            if (appCompatImageView2 != null) {
                id = R.id.btn_float_player_prev;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_float_player_prev);
                if (appCompatImageView3 != null) {
                    // The root is cast only after all three buttons are found, so the root must be
                    // a RelativeLayout.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    id = R.id.v_float_player_divider;
                    // The divider is fetched as a plain View, so any widget type with this id is
                    // accepted.
                    View divider = ViewBindings.findChildViewById(view, R.id.v_float_player_divider);
                    if (divider != null) {
                        return new LayoutFloatPlayerControllerBinding(relativeLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, divider);
                    }
                }
            }
        }
        // Reached only after a null lookup, with the failing id resolved to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
