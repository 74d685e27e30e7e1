/*
 * Inflates a layout whose top element is a RelativeLayout and keeps three of its children: an
 * image view, a linear layout and a RecyclerView. Seven ids are searched in a fixed order. The
 * other four are only checked for presence, yet any one missing still makes inflate throw with
 * that id's name. On success the root and the three kept views go to the constructor by position.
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

public final class ActivityDramaCollectBinding implements ViewBinding {
    public final RecyclerView dramaList;
    public final LinearLayout emptyView;

    public final AppCompatImageView backButton;
    /**
     * Cast from the inflated view, so the layout's top element must be a RelativeLayout.
     */
    public final RelativeLayout root;
    @NonNull
    public static ActivityDramaCollectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDramaCollectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is always passed as false; the parent only gives layout params, and
        // attaching is left to the addView below.
        View inflate = layoutInflater.inflate(2131558434, viewGroup, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Id of the view being looked up; reported if it is missing
        int i = 2131363125;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363125);
        if (appCompatImageView != null) {
            i = 2131363153;
            // Presence-only check; the found view is dropped.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363153)) != null) {
                i = 2131363340;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363340);
                if (linearLayout != null) {
                    i = 2131363423;
                    // This and the next lookup are also presence-only; neither view reaches a
                    // field.
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131363423)) != null) {
                        i = 2131363424;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131363424)) != null) {
                            i = 2131363882;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363882);
                            if (recyclerView != null) {
                                i = 2131364219;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131364219)) != null) {
                                    // Only three of the seven looked-up views are passed, in the
                                    // order the constructor expects them.
                                    return new ActivityDramaCollectBinding((RelativeLayout) inflate, appCompatImageView, linearLayout, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // A missing child surfaces as NullPointerException carrying the resource name, not as a
        // null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public ActivityDramaCollectBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.backButton = appCompatImageView;
        this.emptyView = linearLayout;
        this.dramaList = recyclerView;
    }
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
