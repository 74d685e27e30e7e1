package com.web.devbroodyy.max.browser.databinding;

import H2.a_2;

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

import util.ViewFinder;

/**
 * Binding keeping only the root. Its children are verified during inflate but not stored.
 */
public final class NativeZenSearchBinding implements a_2 {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * No validation is done here. Only inflate checks the required children.
     */
    public NativeZenSearchBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the view detached and without parent LayoutParams.
     */
    @NonNull
    public static NativeZenSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for LayoutParams. Attaching is controlled separately.
        View rootView = inflater.inflate(2131559147, parent, false);
        // A non-null parent is needed when attachToParent is true. Attaching precedes the checks,
        // so the view stays attached if one fails.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        missingId: {
            // id is updated before each lookup so a break carries the failing ID.
            id = 2131362661;
            CardView adContentView = (CardView) ViewFinder.findView(2131362661, rootView);
            if (adContentView == null) {
                break missingId;
            }

            id = 2131363852;
            RelativeLayout adOptionsView = (RelativeLayout) ViewFinder.findView(2131363852, rootView);
            if (adOptionsView == null) {
                break missingId;
            }

            id = 2131363860;
            // The cast makes this a RelativeLayout requirement. Another type throws
            // ClassCastException, not the missing-view error.
            RelativeLayout rlAction = (RelativeLayout) ViewFinder.findView(2131363860, rootView);
            if (rlAction == null) {
                break missingId;
            }

            id = 2131364509;
            // A non-Button at this ID fails with ClassCastException before the null check.
            Button adTextInstall = (Button) ViewFinder.findView(2131364509, rootView);
            if (adTextInstall == null) {
                break missingId;
            }

            id = 2131364513;
            TextView adTextRating = (TextView) ViewFinder.findView(2131364513, rootView);
            if (adTextRating == null) {
                break missingId;
            }

            id = 2131364517;
            TextView adTextTitle = (TextView) ViewFinder.findView(2131364517, rootView);
            if (adTextTitle == null) {
                break missingId;
            }

            id = 2131364521;
            AdIconView adchoicesView = (AdIconView) ViewFinder.findView(2131364521, rootView);
            if (adchoicesView == null) {
                break missingId;
            }

            id = 2131364526;
            MediaView adContentBg = (MediaView) ViewFinder.findView(2131364526, rootView);
            if (adContentBg == null) {
                break missingId;
            }

            id = 2131364530;
            TextView adTextDes = (TextView) ViewFinder.findView(2131364530, rootView);
            if (adTextDes == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout or this cast throws.
            return new NativeZenSearchBinding((RelativeLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName supplies package:type/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
