/*
 * Inflates a fixed layout, verifies that eight required descendants exist and match their expected
 * widget types, and returns a binding holding only the RelativeLayout root. Calls go through the
 * three-argument inflate, which the short overload reaches with a null parent. Any absent child
 * raises a NullPointerException that names it.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import androidx.viewbinding.ViewBindings;

public final class NativeZenRemoveBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Stores the given root without validating its children.
     */
    public NativeZenRemoveBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenRemoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so parent affects only layout params; the addView
        // below attaches on request and needs parent to be non-null.
        View rootView = inflater.inflate(2131559145, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // id is updated before every lookup and a null result breaks out with id naming that
        // child, so losing 2131362661 makes the message name 2131362661 after 2131362655 has
        // passed.
        missingId: {
            id = 2131362655;
            CardView cvConent = (CardView) ViewBindings.findChildViewById(rootView, 2131362655);
            if (cvConent == null) {
                break missingId;
            }

            id = 2131362661;
            CardView adContentView = (CardView) ViewBindings.findChildViewById(rootView, 2131362661);
            if (adContentView == null) {
                break missingId;
            }

            id = 2131364509;
            // Accepts any TextView, a Button included; a different view type under this ID throws
            // ClassCastException.
            TextView adTextInstall = (TextView) ViewBindings.findChildViewById(rootView, 2131364509);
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

            // Only reached after all eight checks; a root that is not a RelativeLayout makes this
            // cast throw.
            return new NativeZenRemoveBinding((RelativeLayout) rootView);
        }
        // Looks up the resource name of the ID stored in id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
