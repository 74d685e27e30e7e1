/*
 * Inflates a screen layout with a ConstraintLayout root and exposes a floating action button, two
 * image views, a RecyclerView, a TextView and two nested bindings for included layouts. The
 * three-argument inflate looks up eight ids in order. The two include roots are found as plain
 * views and handed to the bind methods of LayoutNewsLoadingBinding and ItemTodayHistoryTextBinding
 * before the later lookups run. Any missing id stops the sequence with a NullPointerException
 * naming it, and only a full pass reaches the constructor.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityTodayHistoryDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabUp;

    /**
     * Holds a nested binding, not a view: inflate wraps the included layout's view with
     * LayoutNewsLoadingBinding.bind, so the views inside it are reached through this object.
     */
    @NonNull
    public final LayoutNewsLoadingBinding include11;

    @NonNull
    public final ItemTodayHistoryTextBinding include12;

    /**
     * Filled from the local imageView13 in inflate, and ivReport from imageView14; the mapping is
     * by argument position only.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivReport;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final TextView textView6;

    public ActivityTodayHistoryDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabUp,
            @NonNull LayoutNewsLoadingBinding include11,
            @NonNull ItemTodayHistoryTextBinding include12,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivReport,
            @NonNull RecyclerView historyRecyclerView, @NonNull TextView textView6) {
        this.rootView = rootView;
        this.fabUp = fabUp;
        this.include11 = include11;
        this.include12 = include12;
        this.ivBack = ivBack;
        this.ivReport = ivReport;
        this.historyRecyclerView = historyRecyclerView;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTodayHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTodayHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558470, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This ConstraintLayout must exist and be of that type, but it is not passed to the
            // constructor; removing it from the layout still makes inflate throw.
            id = 2131362570;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = 2131362791;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
            if (floatingActionButton == null) {
                break missingId;
            }

            id = 2131362892;
            // Looked up as a plain View with no cast, since the include's root type is left to the
            // nested binding; only presence is checked here.
            View include11 = ViewBindings.findChildViewById(root, id);
            if (include11 == null) {
                break missingId;
            }
            // bind runs before the remaining lookups, so whatever it does happens even if a later
            // view is missing and inflate then throws.
            LayoutNewsLoadingBinding binding_include11 = LayoutNewsLoadingBinding.bind(include11);

            id = 2131362894;
            View include12 = ViewBindings.findChildViewById(root, id);
            if (include12 == null) {
                break missingId;
            }
            ItemTodayHistoryTextBinding binding_include12 = ItemTodayHistoryTextBinding.bind(include12);

            id = 2131363125;
            // Swapping imageView13 and imageView14 in the constructor call below would swap ivBack
            // and ivReport, because both have the same type and the compiler cannot catch it.
            AppCompatImageView imageView13 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = 2131363242;
            AppCompatImageView imageView14 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = 2131363882;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131364377;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView6 == null) {
                break missingId;
            }

            // Passes the two nested bindings, not the include views, in the include11 and
            // include12 slots.
            return new ActivityTodayHistoryDetailBinding((ConstraintLayout) root,
                    floatingActionButton, binding_include11, binding_include12,
                    imageView13, imageView14, recyclerView, textView6);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
