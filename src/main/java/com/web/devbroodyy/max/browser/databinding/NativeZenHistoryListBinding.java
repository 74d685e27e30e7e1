/*
 * Inflates one fixed layout, confirms that nine required descendants exist with the expected
 * widget types, and wraps the RelativeLayout root in a binding. The one-argument inflate delegates
 * to the three-argument one with no parent. If a child is missing, construction stops with a
 * NullPointerException that names it, so a returned binding always has a complete tree behind
 * getRoot.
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

public final class NativeZenHistoryListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Stores the root as given; building a binding here skips the child checks that inflate
     * performs.
     */
    public NativeZenHistoryListBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here, so parent only supplies layout params; attaching
        // happens below and then needs a non-null parent.
        View rootView = inflater.inflate(2131559141, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // id is set before each lookup, so a null result breaks out with id still naming that
        // child; a null from the 2131363852 lookup leaves id = 2131363852 for the message.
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
            // A view with this ID that is not a Button throws ClassCastException instead of the
            // missing-view error.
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

            // Reached only after all nine lookups succeed; the root must be a RelativeLayout for
            // this cast.
            return new NativeZenHistoryListBinding((RelativeLayout) rootView);
        }
        // Resolves the failing numeric ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
