/*
 * Inflates a layout whose root is a FrameLayout, checks that it contains three frames plus a
 * container, a progress bar and a text view, and binds the root and the three frames to fields.
 * Lookups run in a fixed order and the first absent id ends the search with an exception naming
 * that view, so the constructor runs only after all six children are found.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * All four fields are FrameLayouts, so the constructor cannot tell them apart by type; argument
 * order alone decides which frame lands in which field.
 */
public final class CustomTrailingLoadMoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    public CustomTrailingLoadMoreBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame, @NonNull FrameLayout thirdFrame) {
        this.rootFrame = rootFrame;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static CustomTrailingLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws NullPointerException from addView
     * before any child lookup runs.
     */
    @NonNull
    public static CustomTrailingLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558823, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // The frames are looked up in this order, so a layout lacking several of them reports
            // only the first one reached.
            id = 2131363433;
            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = 2131363434;
            FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (secondFrame == null) {
                break missingId;
            }

            id = 2131363435;
            FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (thirdFrame == null) {
                break missingId;
            }

            id = 2131363436;
            LinearLayout trailingContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (trailingContainer == null) {
                break missingId;
            }

            id = 2131363438;
            ProgressBar trailingProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (trailingProgress == null) {
                break missingId;
            }

            id = 2131363439;
            TextView trailingText = (TextView) ViewBindings.findChildViewById(root, id);
            if (trailingText == null) {
                break missingId;
            }

            // The root cast to FrameLayout happens after all six lookups; a differently typed root
            // fails here with ClassCastException.
            return new CustomTrailingLoadMoreBinding((FrameLayout) root, firstFrame,
                    secondFrame, thirdFrame);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
