/*
 * Inflates a fixed layout, verifies nine required descendants and their widget types, and wraps
 * the RelativeLayout root in a binding that keeps nothing else. Both inflate overloads reach the
 * three-argument form, the short one with a null parent. The first absent descendant yields a
 * NullPointerException carrying its resource name.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import androidx.viewbinding.ViewBindings;

public final class NativeZenWeatherBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the root as passed; skipping inflate skips the child checks.
     */
    public NativeZenWeatherBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached view: no parent for layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is turned off in the inflater so parent only supplies layout params; addView
        // below does the attaching and needs a non-null parent.
        View rootView = inflater.inflate(2131559150, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // id holds the ID under test at every step, so a null breaks out with the failing ID kept;
        // a null at 2131363857, after 2131362661 passes, makes the message name 2131363857.
        missingId: {
            id = 2131362661;
            CardView adContentView = (CardView) ViewBindings.findChildViewById(rootView, 2131362661);
            if (adContentView == null) {
                break missingId;
            }

            id = 2131363857;
            // The descendant at this ID must be a RelativeLayout, or the cast throws
            // ClassCastException before the null check.
            RelativeLayout adOptionsView = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363857);
            if (adOptionsView == null) {
                break missingId;
            }

            id = 2131364509;
            Button adTextInstall = (Button) ViewBindings.findChildViewById(rootView, 2131364509);
            if (adTextInstall == null) {
                break missingId;
            }

            id = 2131364513;
            TextView adTextRating = (TextView) ViewBindings.findChildViewById(rootView, 2131364513);
            if (adTextRating == null) {
                break missingId;
            }

            id = 2131364517;
            TextView adTextTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364517);
            if (adTextTitle == null) {
                break missingId;
            }

            id = 2131364521;
            AdIconView adchoicesView = (AdIconView) ViewBindings.findChildViewById(rootView, 2131364521);
            if (adchoicesView == null) {
                break missingId;
            }

            id = 2131364526;
            MediaView adContentBg = (MediaView) ViewBindings.findChildViewById(rootView, 2131364526);
            if (adContentBg == null) {
                break missingId;
            }

            id = 2131364530;
            TextView adTextDes = (TextView) ViewBindings.findChildViewById(rootView, 2131364530);
            if (adTextDes == null) {
                break missingId;
            }

            id = 2131364534;
            CardView rlRoot = (CardView) ViewBindings.findChildViewById(rootView, 2131364534);
            if (rlRoot == null) {
                break missingId;
            }

            // Reached only when all nine lookups return views; the root must be a RelativeLayout.
            return new NativeZenWeatherBinding((RelativeLayout) rootView);
        }
        // Maps the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
