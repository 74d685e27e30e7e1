/*
 * Inflates a fixed layout whose RelativeLayout root must contain eight required descendants, each
 * cast to its expected type, and returns a binding that holds only that root. The short inflate
 * overload passes a null parent and does not attach. Any absent child ends construction with a
 * NullPointerException that names it by resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import androidx.viewbinding.ViewBindings;

public final class NativeZenInsertBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * No checks run here; only inflate verifies the children before calling this.
     */
    public NativeZenInsertBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenInsertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenInsertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater with attaching off, so it only shapes layout
        // params; addView below attaches when asked and requires a non-null parent.
        View rootView = inflater.inflate(2131559142, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // Each step stores its ID in id before the lookup, so breaking out on the first null
        // leaves id pointing at that child, e.g. 2131362548 when the first lookup fails.
        missingId: {
            id = 2131362548;
            ConstraintLayout adContentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362548);
            if (adContentView == null) {
                break missingId;
            }

            id = 2131364509;
            // Any TextView, including a Button, passes this cast; a view of another type under
            // this ID throws ClassCastException.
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

            id = 2131364525;
            CardView cvConent = (CardView) ViewBindings.findChildViewById(rootView, 2131364525);
            if (cvConent == null) {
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

            // Only reached when all eight lookups return non-null.
            return new NativeZenInsertBinding((RelativeLayout) rootView);
        }
        // getResourceName turns the stored ID into a readable name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
