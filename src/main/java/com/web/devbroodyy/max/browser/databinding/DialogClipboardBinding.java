/*
 * Inflates a dialog layout rooted in a ConstraintLayout and binds a title, an icon, a content
 * container and an action text to final fields. Child ids are searched in a fixed order, the first
 * one not found ends the search with an exception naming it, and the constructor only runs once
 * all five lookups have succeeded.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogClipboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores each argument unchecked; titleText and actionText share a type, so swapping them in a
     * call compiles and binds the wrong views.
     */
    public DialogClipboardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconView, @NonNull LinearLayout contentContainer,
            @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentContainer = contentContainer;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClipboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClipboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself; a true attachToParent makes this method call
        // addView, which needs a non-null parent.
        View root = inflater.inflate(2131558840, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            id = 2131362458;
            // The AppCompatTextView cast fails with ClassCastException if the layout holds a plain
            // TextView under this id, a case the null check does not cover.
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363253;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131363410;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = 2131364206;
            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131364377;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (messageText == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout comes last, after every child check, so a wrong
            // root type surfaces here.
            return new DialogClipboardBinding((ConstraintLayout) root, titleText, iconView,
                    contentContainer, actionText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
