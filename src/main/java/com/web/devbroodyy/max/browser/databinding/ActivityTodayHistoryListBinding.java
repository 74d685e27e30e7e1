/*
 * Inflates a list screen with a ConstraintLayout root and keeps four references: the root, a
 * floating action button, an image view stored as ivBack and a RecyclerView. Inflation checks six
 * ids in order, including a ConstraintLayout, a LottieAnimationView and a TextView that the
 * binding does not store. It throws a NullPointerException naming the first id that has no view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityTodayHistoryListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabUp;

    /**
     * Filled from the lookup named imageView13 in inflate.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityTodayHistoryListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabUp,
            @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.fabUp = fabUp;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTodayHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTodayHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558471, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked for presence and type only; the constructor takes no ConstraintLayout
            // besides the root.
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

            id = 2131363125;
            AppCompatImageView imageView13 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView13 == null) {
                break missingId;
            }

            // The LottieAnimationView here and the TextView below are also checked only; with no
            // fields for them, callers reach them only by searching under getRoot.
            id = 2131363782;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = 2131363882;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131364377;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView7 == null) {
                break missingId;
            }

            // Runs only after all six lookups succeeded; the arguments are the root, the floating
            // button as fabUp, imageView13 as ivBack and the list.
            return new ActivityTodayHistoryListBinding((ConstraintLayout) root,
                    floatingActionButton, imageView13, recyclerView);
        }
        // The message carries the full resource name of the id set just before the failed lookup.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
