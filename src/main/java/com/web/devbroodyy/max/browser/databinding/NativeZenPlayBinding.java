/*
 * Inflates a fixed layout and requires nine descendants to be found and cast to their widget
 * types. It returns a binding that keeps the RelativeLayout root plus one plain View, auxView. The
 * one-argument inflate delegates with a null parent and no attaching, and the first missing child
 * stops construction with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import androidx.viewbinding.ViewBindings;

public final class NativeZenPlayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Descendant with ID 2131364430, typed only as View so any widget class is accepted; it is the
     * one child exposed besides the root.
     */
    @NonNull
    public final View auxView;

    /**
     * Both arguments are stored as given; calling this directly skips the presence checks in
     * inflate.
     */
    public NativeZenPlayBinding(@NonNull RelativeLayout rootView, @NonNull View auxView) {
        this.rootView = rootView;
        this.auxView = auxView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attaching happens afterwards
        // through addView, which needs a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(2131559144, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // id tracks the current lookup, so a null breaks out with id still naming that child; a
        // failure at 2131364430 leaves id = 2131364430 and no later lookup runs.
        missingId: {
            id = 2131362518;
            ConstraintLayout adContenet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362518);
            if (adContenet == null) {
                break missingId;
            }

            id = 2131362661;
            CardView adContentView = (CardView) ViewBindings.findChildViewById(rootView, 2131362661);
            if (adContentView == null) {
                break missingId;
            }

            id = 2131364430;
            // No cast here, so this check fails only when the view is absent, never because of its
            // type.
            View auxView = ViewBindings.findChildViewById(rootView, 2131364430);
            if (auxView == null) {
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

            // auxView is the same object found above, handed to the binding after every check
            // passes.
            return new NativeZenPlayBinding((RelativeLayout) rootView, auxView);
        }
        // Maps the failing ID to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
