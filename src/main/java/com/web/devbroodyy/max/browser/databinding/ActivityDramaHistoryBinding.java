/*
 * Inflates a layout whose top element is a RelativeLayout and keeps three of its children: a back
 * image view, an empty-state linear layout and a RecyclerView. Seven ids are searched in order.
 * Four are checked only for presence, so their views are never stored, yet a missing one still
 * stops inflation with an exception naming it. The constructor receives the root and the three
 * kept views by position.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityDramaHistoryBinding implements ViewBinding {
    /**
     * Taken from a cast of the inflated view, so the layout's top element must be a
     * RelativeLayout.
     */
    public final RelativeLayout root;
    public final RecyclerView historyList;
    public final LinearLayout emptyLayout;

    public final AppCompatImageView backButton;
    @NonNull
    public static ActivityDramaHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDramaHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is always passed as false; the optional parent only supplies layout
        // params, and attaching happens explicitly below.
        View inflate = layoutInflater.inflate(2131558436, viewGroup, false);
        // When true, the parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Id of the view being looked up; reported if it is missing
        int i = 2131363125;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363125);
        if (appCompatImageView != null) {
            i = 2131363153;
            // Presence-only check; nothing keeps this view.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363153)) != null) {
                i = 2131363340;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363340);
                if (linearLayout != null) {
                    i = 2131363423;
                    // This and the following lookup only confirm the views exist and are
                    // discarded.
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131363423)) != null) {
                        i = 2131363424;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131363424)) != null) {
                            i = 2131363882;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363882);
                            if (recyclerView != null) {
                                i = 2131364219;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131364219)) != null) {
                                    // Passes the root and the three kept views in the
                                    // constructor's parameter order.
                                    return new ActivityDramaHistoryBinding((RelativeLayout) inflate, appCompatImageView, linearLayout, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Inflate throws rather than return a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public ActivityDramaHistoryBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.backButton = appCompatImageView;
        this.emptyLayout = linearLayout;
        this.historyList = recyclerView;
    }
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
