/*
 * Inflates a layout with a ConstraintLayout root and wraps only that root. Inflation still
 * requires two ConstraintLayout children to exist under it, and throws a NullPointerException
 * naming the first one that has no view. getRoot then returns the root for the caller to display
 * or attach.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityTestLottieBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityTestLottieBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestLottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestLottieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558469, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The two lookups only check that the views exist and are ConstraintLayouts; the binding
        // stores the root alone, so the children are reached only through getRoot.
        missingId: {
            id = 2131362554;
            ConstraintLayout build = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (build == null) {
                break missingId;
            }

            id = 2131362555;
            ConstraintLayout shinnyText = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (shinnyText == null) {
                break missingId;
            }

            // Reached only if both children were found; the root cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityTestLottieBinding((ConstraintLayout) root);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
