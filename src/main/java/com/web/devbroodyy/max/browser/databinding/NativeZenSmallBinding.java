/*
 * Inflates a fixed layout, confirms that nine required descendants are present and of the expected
 * widget types, and returns a binding holding the RelativeLayout root alone. The short inflate
 * overload calls the full one with a null parent and no attaching. The first absent descendant
 * leads to a NullPointerException whose message names it.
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

public final class NativeZenSmallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Accepts the root as is; direct construction bypasses the checks that inflate runs.
     */
    public NativeZenSmallBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only for layout params; the view is attached afterwards
        // through addView, which needs a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(2131559148, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // Each lookup first writes its ID to id, so a null ends the block with id naming that
        // child; if 2131364513 is absent, the three earlier checks pass and the message names
        // 2131364513.
        missingId: {
            id = 2131362661;
            CardView adContentView = (CardView) ViewBindings.findChildViewById(rootView, 2131362661);
            if (adContentView == null) {
                break missingId;
            }

            id = 2131363852;
            RelativeLayout adOptionsView = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363852);
            if (adOptionsView == null) {
                break missingId;
            }

            id = 2131364509;
            // A view with this ID that is not a Button fails the cast with ClassCastException, not
            // with the missing-view error.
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

            // Only reached after all nine checks succeed; the root must be a RelativeLayout.
            return new NativeZenSmallBinding((RelativeLayout) rootView);
        }
        // Converts the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
