/*
 * Inflates a dialog layout rooted in a FrameLayout and binds a recycler list, two text views and
 * two plain views to final fields. The inflate methods search for each child id in order, stop at
 * the first one absent and throw with its resource name, so the constructor is reached only once
 * every lookup has succeeded.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class DialogClearCacheBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Typed as plain View, so any widget class under that id is accepted and no cast can fail for
     * it.
     */
    @NonNull
    public final View cancelButton;

    @NonNull
    public final View confirmButton;

    /**
     * This class only holds the list; it installs no adapter or items.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnCancel;

    /**
     * Copies each argument into the field of the same name with no checks; with two TextView and
     * two View parameters, the caller's argument order alone decides which view fills which field.
     */
    public DialogClearCacheBinding(@NonNull FrameLayout rootFrame, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull RecyclerView itemList, @NonNull View cancelButton,
            @NonNull View confirmButton) {
        this.rootFrame = rootFrame;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.itemList = itemList;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(2131558839, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            id = 2131362420;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362427;
            TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131363826;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (itemList == null) {
                break missingId;
            }

            id = 2131364377;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(root, id);
            if (cancelText == null) {
                break missingId;
            }

            id = 2131364441;
            // No cast on this lookup, so only an absent id can stop the search here.
            View cancelButton = ViewBindings.findChildViewById(root, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131364444;
            View confirmButton = ViewBindings.findChildViewById(root, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new DialogClearCacheBinding((FrameLayout) root, titleText, messageText,
                    itemList, cancelButton, confirmButton);
        }
        // id still holds the lookup that failed; getResourceName gives its package:type/entry name
        // for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
