package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps the icon and two text views. A LinearLayout in the same layout is required but not stored.
 */
public final class DialogInstallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView secondText;

    /**
     * Takes iconImage before the texts, unlike the field order.
     */
    public DialogInstallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this view binding.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of this view binding.
     */
    @NonNull
    public static DialogInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this view binding.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent that this view will eventually be attached to.
     * @param attachToParent Whether this view should be immediately attached to the parent.
     * @return A new instance of this view binding.
     * @throws NullPointerException If a required view is missing.
     */
    @NonNull
    public static DialogInstallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching below keeps the returned value the inflated root.
        View root = inflater.inflate(2131558856, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = 2131362424;
        // Checks run icon, first text, LinearLayout, then second text. id tracks the current one
        // so the message names the first gap.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, 2131362424);
        if (iconImage != null) {
            id = 2131362446;
            TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131362446);
            if (firstText != null) {
                id = 2131363304;
                // Presence check only; not stored.
                if ((LinearLayout) ViewBindings.findChildViewById(root, 2131363304) != null) {
                    id = 2131364376;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131364376);
                    if (secondText != null) {
                        // The root must be a RelativeLayout. This cast runs only after every
                        // lookup succeeds.
                        return new DialogInstallBinding((RelativeLayout) root, iconImage, firstText,
                                secondText);
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
