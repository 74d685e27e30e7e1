/*
 * Inflates a video player screen with a ConstraintLayout root and exposes its layouts, frames,
 * image views, title text and a GesturePlayerView. The three-argument inflate looks up seventeen
 * ids in order, throws a NullPointerException naming the first one without a view, and passes
 * sixteen of the found views plus the root to the constructor. The constructor then fills eight
 * more fields as second names for views it already stored, so ivClose and imageView3, for
 * instance, are the same object. Every field is final and set once, during construction.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.file.GesturePlayerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityVideoOpenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentCL;

    /**
     * Filled from the local controlsCL in inflate.
     */
    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final FrameLayout exoContentFrame;

    @NonNull
    public final FrameLayout exoShutterFrame;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    /**
     * The only image field typed ShapeableImageView; its lookup casts to that class, so the layout
     * must declare a view of that kind under this id.
     */
    @NonNull
    public final ShapeableImageView imageView4;

    @NonNull
    public final AppCompatImageView imageView6;

    @NonNull
    public final AppCompatImageView imageView7;

    @NonNull
    public final AppCompatImageView imageView8;

    @NonNull
    public final AppCompatImageView imageView9;

    /**
     * Filled from the lookup named imageView91, passed as the thirteenth constructor argument
     * counting the root.
     */
    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final LinearLayoutCompat infoLayoutCompat;

    @NonNull
    public final LinearLayoutCompat rightCl;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Filled from the local videoView in inflate; the cast there requires the layout to declare a
     * GesturePlayerView or subclass under that id.
     */
    @NonNull
    public final GesturePlayerView playerView;

    /*
     * The player buttons under their layout ids' names; the image views' numeric ids keep the
     * ids' alphabetical order: iv_browser, iv_close, (iv_cover), iv_list, iv_mute, iv_pip,
     * iv_share, iv_title_back.
     */
    @NonNull
    public final AppCompatImageView ivBrowser;

    /**
     * Each of these fields is the same object as an imageViewN field rather than a second view, so
     * a click listener set through ivClose replaces one set earlier through imageView3.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivList;

    @NonNull
    public final AppCompatImageView ivMute;

    @NonNull
    public final AppCompatImageView ivPip;

    @NonNull
    public final AppCompatImageView ivShare;

    /* The title and the action column under the names the player's callers read them by. */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The same LinearLayoutCompat as rightCl, just as titleText is the same view as textView2; a
     * change made through either name shows through both.
     */
    @NonNull
    public final LinearLayoutCompat llAction;

    /**
     * Takes 17 views; the eight alias fields have no parameters of their own and are set from the
     * same arguments as their originals.
     */
    public ActivityVideoOpenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentCL, @NonNull ConstraintLayout controlsLayout,
            @NonNull FrameLayout exoContentFrame, @NonNull FrameLayout exoShutterFrame,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
            @NonNull ShapeableImageView imageView4, @NonNull AppCompatImageView imageView6,
            @NonNull AppCompatImageView imageView7, @NonNull AppCompatImageView imageView8,
            @NonNull AppCompatImageView imageView9, @NonNull AppCompatImageView ivTitleBack,
            @NonNull LinearLayoutCompat infoLayoutCompat, @NonNull LinearLayoutCompat rightCl,
            @NonNull AppCompatTextView textView2, @NonNull GesturePlayerView playerView) {
        this.rootView = rootView;
        this.contentCL = contentCL;
        this.controlsLayout = controlsLayout;
        this.exoContentFrame = exoContentFrame;
        this.exoShutterFrame = exoShutterFrame;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.ivTitleBack = ivTitleBack;
        this.infoLayoutCompat = infoLayoutCompat;
        this.rightCl = rightCl;
        this.textView2 = textView2;
        this.playerView = playerView;
        // Read from the parameters, not from the fields above, so the order of these assignments
        // relative to the originals does not matter.
        this.ivBrowser = imageView2;
        this.ivClose = imageView3;
        this.ivList = imageView6;
        this.ivMute = imageView7;
        this.ivPip = imageView8;
        this.ivShare = imageView9;
        this.titleText = textView2;
        this.llAction = rightCl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated view itself; parent, if given,
        // only supplies layout params until the optional addView below.
        View root = inflater.inflate(2131558472, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = 2131362516;
            ConstraintLayout contentCL = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (contentCL == null) {
                break missingId;
            }

            id = 2131362570;
            ConstraintLayout controlsCL = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (controlsCL == null) {
                break missingId;
            }

            id = 2131362665;
            // A CardView must exist under this id, but the constructor has no parameter for it, so
            // it is checked for presence and type only.
            CardView imageView1 = (CardView) ViewBindings.findChildViewById(root, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131362811;
            FrameLayout exoContentFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (exoContentFrame == null) {
                break missingId;
            }

            id = 2131362812;
            FrameLayout exoShutterFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (exoShutterFrame == null) {
                break missingId;
            }

            id = 2131363131;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131363138;
            AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = 2131363144;
            ShapeableImageView imageView4 = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = 2131363201;
            AppCompatImageView imageView6 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = 2131363215;
            AppCompatImageView imageView7 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = 2131363227;
            AppCompatImageView imageView8 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = 2131363250;
            AppCompatImageView imageView9 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = 2131363265;
            // This lookup feeds the ivTitleBack field despite its local name; renaming the local
            // changes nothing, but moving the argument would.
            AppCompatImageView imageView91 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView91 == null) {
                break missingId;
            }

            id = 2131363307;
            LinearLayoutCompat infoLL = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
            if (infoLL == null) {
                break missingId;
            }

            id = 2131363384;
            LinearLayoutCompat rightCl = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
            if (rightCl == null) {
                break missingId;
            }

            id = 2131364176;
            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131364467;
            GesturePlayerView videoView = (GesturePlayerView) ViewBindings.findChildViewById(root, id);
            if (videoView == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly, because
            // most neighbouring parameters share the type AppCompatImageView and a shift would
            // compile but bind the wrong views.
            return new ActivityVideoOpenBinding((ConstraintLayout) root, contentCL, controlsCL,
                    exoContentFrame, exoShutterFrame, imageView2, imageView3, imageView4, imageView6,
                    imageView7, imageView8, imageView9, imageView91, infoLL, rightCl, textView2,
                    videoView);
        }
        // As in the other inflate methods, id still holds the value set before the failed lookup,
        // so the message names that view's resource entry.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
