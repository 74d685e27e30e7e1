/*
 * Inflates a fixed layout, requires nine descendants to be present with the expected widget types,
 * and wraps the RelativeLayout root in a binding that exposes nothing else. The one-argument
 * inflate reuses the three-argument path with a null parent. A missing child stops it with a
 * NullPointerException naming that child.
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

public final class NativeZenSearchBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Keeps the root as passed in; children are validated only by inflate.
     */
    public NativeZenSearchBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), giving a detached view without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so parent only shapes layout params; when
        // attachToParent is true, parent must be non-null for addView.
        View rootView = inflater.inflate(2131559147, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // id always holds the ID being checked, so the break on a null result leaves the failing
        // ID behind; a null from 2131363860 after the first two lookups pass yields a message
        // naming 2131363860.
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

            id = 2131363860;
            RelativeLayout rlAction = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363860);
            if (rlAction == null) {
                break missingId;
            }

            id = 2131364509;
            // Needs a Button at this ID; another type throws ClassCastException rather than the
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

            // Reached only when all nine checks pass.
            return new NativeZenSearchBinding((RelativeLayout) rootView);
        }
        // Resolves the recorded ID to a resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
