/*
 * Inflates a fixed layout, checks five required descendants, and returns a binding that keeps the
 * RelativeLayout root and the descendant with ID 2131361875 as contentView. The short inflate
 * overload passes a null parent without attaching. The first absent child produces a
 * NullPointerException naming it.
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

import androidx.viewbinding.ViewBindings;

public final class NativeZenRemoveDBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed as plain View, so any widget class under ID 2131361875 is accepted.
     */
    @NonNull
    public final View contentView;

    /**
     * No validation here; only inflate checks the five children.
     */
    public NativeZenRemoveDBinding(@NonNull RelativeLayout rootView, @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenRemoveDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenRemoveDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; attaching is a separate addView that
        // requires a non-null parent.
        View rootView = inflater.inflate(2131559146, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // Setting id before each lookup means a null breaks out with that ID still recorded; a
        // null at 2131361876 leaves id = 2131361876, and 2131362652 and 2131362655 are never
        // checked.
        missingId: {
            id = 2131361871;
            CardView background = (CardView) ViewBindings.findChildViewById(rootView, 2131361871);
            if (background == null) {
                break missingId;
            }

            id = 2131361875;
            View content = ViewBindings.findChildViewById(rootView, 2131361875);
            if (content == null) {
                break missingId;
            }

            id = 2131361876;
            TextView mediaImage = (TextView) ViewBindings.findChildViewById(rootView, 2131361876);
            if (mediaImage == null) {
                break missingId;
            }

            id = 2131362652;
            CardView media = (CardView) ViewBindings.findChildViewById(rootView, 2131362652);
            if (media == null) {
                break missingId;
            }

            id = 2131362655;
            CardView primary = (CardView) ViewBindings.findChildViewById(rootView, 2131362655);
            if (primary == null) {
                break missingId;
            }

            // content is the view found at 2131361875, passed on once all five checks pass.
            return new NativeZenRemoveDBinding((RelativeLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
