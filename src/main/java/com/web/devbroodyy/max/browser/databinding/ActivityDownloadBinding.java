/*
 * Inflates one layout and exposes ten of its child views, plus the layout itself, as public final
 * fields. A caller gets them without doing its own lookups. Either inflate overload inflates the
 * layout, optionally attaches it to a parent, then looks up each child by id in a fixed order. If
 * every child is found, they go to the constructor; otherwise inflate throws, naming the first id
 * that came back null. The RecyclerView child is stored under two field names that hold the same
 * instance.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityDownloadBinding implements ViewBinding {
    /**
     * Set from a cast of the inflated view, so the layout's top element must be a ConstraintLayout
     * or inflate throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView pasteButton;
    public final AppCompatImageView clearButton;
    public final AppCompatImageView downloadButton;
    public final LinearLayout historyLayout;
    public final EditText urlInput;

    public final LinearLayout progressLayout;
    public final RecyclerView downloadList;
    public final TextView statusText;
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is always passed as false, so the parent only supplies layout params here
        // and the inflater returns the inflated root rather than the parent; attaching is done by
        // the explicit addView below.
        View inflate = layoutInflater.inflate(2131558432, viewGroup, false);
        // Passing true with a null parent makes addView throw NullPointerException, so true needs
        // a non-null parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Id of the view being looked up; reported if it is missing
        int i = 2131362572;
        // Lookups run in ascending id order and stop at the first null, so the reported name is
        // that of the lowest-numbered missing view.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362572);
        if (contentLayout != null) {
            i = 2131362731;
            // Each cast assumes the view at that id has the named class; a view of another class
            // throws ClassCastException instead of reaching the missing-view message.
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362731);
            if (editText != null) {
                i = 2131363125;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363125);
                if (appCompatImageView != null) {
                    i = 2131363148;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363148);
                    if (appCompatImageView2 != null) {
                        i = 2131363149;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363149);
                        if (appCompatImageView3 != null) {
                            i = 2131363245;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363245);
                            if (appCompatImageView4 != null) {
                                i = 2131363402;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363402);
                                if (linearLayout != null) {
                                    i = 2131363423;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363423);
                                    if (linearLayout2 != null) {
                                        i = 2131363882;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363882);
                                        if (recyclerView != null) {
                                            i = 2131364172;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131364172);
                                            if (textView != null) {
                                                // The constructor maps arguments by position, so
                                                // this order decides which view lands in which
                                                // field.
                                                return new ActivityDownloadBinding((ConstraintLayout) inflate, contentLayout, editText, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, linearLayout, linearLayout2, recyclerView, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its full resource name for the message; getResourceName
        // throws Resources.NotFoundException if the id is unknown.
        String resourceName = inflate.getResources().getResourceName(i);
        // Failing here means inflate never returns a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /* The downloads list under the name the progress observer reads it by. */
    @NonNull
    public final RecyclerView rvDownload;

    /**
     * The four image views arrive in lookup order and become back, paste, clear and download in
     * that order.
     */
    public ActivityDownloadBinding(ConstraintLayout constraintLayout, ConstraintLayout contentLayout, EditText editText, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView) {
        this.root = constraintLayout;
        this.contentLayout = contentLayout;
        this.urlInput = editText;
        this.backButton = appCompatImageView;
        this.pasteButton = appCompatImageView2;
        this.clearButton = appCompatImageView3;
        this.downloadButton = appCompatImageView4;
        this.historyLayout = linearLayout;
        this.progressLayout = linearLayout2;
        this.downloadList = recyclerView;
        this.statusText = textView;
        // Must follow the downloadList assignment, since reading a blank final field before it is
        // set does not compile; both names then refer to one RecyclerView.
        this.rvDownload = downloadList;
    }
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
