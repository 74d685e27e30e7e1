/*
 * Binds a dialog layout with a LinearLayout root and one required TextView. The root is stored
 * both as rootView and as contentLayout. inflate performs a single lookup and throws a
 * NullPointerException naming that TextView's resource when it is missing.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogLocationPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView messageText;

    /**
     * inflate passes the same root LinearLayout as both rootView and contentLayout, so the two
     * fields refer to one view.
     */
    public DialogLocationPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558859, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast before the lookup, so a layout with a non-LinearLayout root fails with
        // ClassCastException before the TextView is checked.
        LinearLayout rootLayout = (LinearLayout) root;
        TextView messageText = (TextView) ViewBindings.findChildViewById(root, 2131364303);
        // With only one required child, the failing id is known in advance, so no tracking
        // variable is needed.
        if (messageText == null) {
            String name = root.getResources().getResourceName(2131364303);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // rootLayout is passed twice, once for each of the two layout fields.
        return new DialogLocationPermissionBinding(rootLayout, rootLayout, messageText);
    }
}
