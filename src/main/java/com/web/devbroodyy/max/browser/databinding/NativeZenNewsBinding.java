/*
 * Builds a binding by inflating a fixed layout and checking that nine required descendants are
 * present and castable to their widget types, then wraps the RelativeLayout root. Both public
 * inflate methods end in the three-argument form. On success only the root is kept; on the first
 * absent child, a NullPointerException carries that child's resource name.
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

public final class NativeZenNewsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Wraps the root without checking its children; inflate is the path that validates them.
     */
    public NativeZenNewsBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params at this point; the separate addView lets the
        // caller choose to attach, which needs a non-null parent.
        View rootView = inflater.inflate(2131559143, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // Because id is written just before each lookup, the break on a null result leaves it
        // holding the failing ID; if only 2131364534 is absent, all eight earlier checks pass and
        // the message names 2131364534.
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

            // The root must be a RelativeLayout, or this cast throws.
            return new NativeZenNewsBinding((RelativeLayout) rootView);
        }
        // Converts the recorded ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
