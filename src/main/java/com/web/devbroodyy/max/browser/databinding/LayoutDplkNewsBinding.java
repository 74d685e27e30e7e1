/*
 * Inflates a news card layout and binds it through bind, which checks nine descendants and keeps
 * seven of them along with the root. bind looks up the badge, image, refresh icon, a linear and a
 * relative container, then the title, summary, time and tip views, in that order. It stops at the
 * first null with an exception naming that resource. After construction, the image view is
 * reachable under two fields, coverImage and ivImageWh, which hold the same object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;

public final class LayoutDplkNewsBinding implements ViewBinding {
    public final AppCompatImageView actionIcon;
    public final AppCompatImageView badgeIcon;
    public final ConstraintLayout contentLayout;
    public final ShapeableImageView coverImage;
    public final TextView dateText;
    /**
     * bind casts this view to AppCompatTextView, so the layout must declare that class; a plain
     * TextView would fail the cast.
     */
    public final AppCompatTextView summaryText;
    public final TextView titleText;
    public final TextView sourceText;
    public final ConstraintLayout rootView;

    /* The card's picture under the name the image callback reads it by. */
    @NonNull
    public final ShapeableImageView ivImageWh;

    /**
     * Order is root, content, badge, image, refresh, title, summary, time, tip. The three TextView
     * slots are at different positions, so shuffling them at the call site compiles but fills the
     * wrong fields.
     */
    public LayoutDplkNewsBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView2, TextView textView, AppCompatTextView appCompatTextView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.badgeIcon = appCompatImageView;
        this.coverImage = shapeableImageView;
        this.actionIcon = appCompatImageView2;
        this.titleText = textView;
        this.summaryText = appCompatTextView;
        this.dateText = textView2;
        this.sourceText = textView3;
        // Reads coverImage, so it must come after that assignment. Read by its simple name before
        // assignment, the final field would be rejected by the compiler.
        this.ivImageWh = coverImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDplkNewsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDplkNewsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with the parent only for layout params. The attach step below calls addView on
        // viewGroup, so attachToParent true needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.layout_dplk_news, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutDplkNewsBinding bind(View view) {
        // The root cast comes first, so a root of the wrong type throws ClassCastException before
        // any lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is updated before each lookup so the exception names the first missing view. For
        // example, if the refresh icon is absent, id was just set to R.id.iv_dplk_news_refresh and
        // the message names it.
        int id = R.id.iv_dplk_news_badge;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_dplk_news_badge);
        if (appCompatImageView != null) {
            id = R.id.iv_dplk_news_image;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_dplk_news_image);
            if (shapeableImageView != null) {
                id = R.id.iv_dplk_news_refresh;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_dplk_news_refresh);
                if (appCompatImageView2 != null) {
                    id = R.id.ll_dplk_news;
                    // The linear list container and the relative title container must be present,
                    // but their references are not kept.
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_dplk_news)) != null) {
                        id = R.id.rl_dplk_news_title;
                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_dplk_news_title)) != null) {
                            id = R.id.tv_dplk_new_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dplk_new_title);
                            if (textView != null) {
                                id = R.id.tv_dplk_news_summary;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_dplk_news_summary);
                                if (appCompatTextView != null) {
                                    id = R.id.tv_dplk_news_time;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dplk_news_time);
                                    if (textView2 != null) {
                                        id = R.id.tv_dplk_news_tip;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dplk_news_tip);
                                        if (textView3 != null) {
                                            // The root goes in twice, filling both rootView and
                                            // contentLayout with the same view.
                                            return new LayoutDplkNewsBinding(constraintLayout, constraintLayout, appCompatImageView, shapeableImageView, appCompatImageView2, textView, appCompatTextView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and uses the root's Resources to resolve the name of
        // the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
