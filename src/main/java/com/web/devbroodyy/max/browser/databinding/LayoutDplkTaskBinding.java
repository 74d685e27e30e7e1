/*
 * Inflates a task card layout that hosts a banner pager and two Lottie animation views, and binds
 * it through bind. The banner and the tip text are checked only for presence. The two animation
 * views, the label, the divider and the root are kept. Each lookup updates id first, so the first
 * missing view is named in the thrown exception.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.web.devbroodyy.max.browser.R;
import com.zhpan.bannerview.BannerViewPager;

public final class LayoutDplkTaskBinding implements ViewBinding {
    /**
     * Filled from iv_animation_image1 and iv_animation_image2. The layout must declare
     * LottieAnimationView for both, or the casts in bind fail.
     */
    public final LottieAnimationView animationView1;
    public final LottieAnimationView animationView2;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final TextView labelText;
    public final ConstraintLayout rootView;

    /**
     * Order is root, content, first animation, second animation, label, divider. The two animation
     * parameters share a type, so swapping them compiles silently.
     */
    public LayoutDplkTaskBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.animationView1 = lottieAnimationView;
        this.animationView2 = lottieAnimationView2;
        this.labelText = textView;
        this.dividerView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDplkTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDplkTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent lends only layout params at inflation. The explicit addView attaches the view
        // on request and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_dplk_task, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutDplkTaskBinding bind(View view) {
        // The banner is the first check, and the root is cast only after it is found. A layout
        // without the banner therefore takes the missing-view path before any cast is attempted.
        int id = R.id.banner;
        // The banner must exist, but no reference to it is kept in the binding.
        if (((BannerViewPager) ViewBindings.findChildViewById(view, R.id.banner)) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.iv_animation_image1;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_animation_image1);
            if (lottieAnimationView != null) {
                id = R.id.iv_animation_image2;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_animation_image2);
                if (lottieAnimationView2 != null) {
                    id = R.id.tv_dplk_task_lable;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dplk_task_lable);
                    if (textView != null) {
                        id = R.id.tv_dplk_task_tip;
                        // The tip text is checked only for presence.
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_dplk_task_tip)) != null) {
                            id = R.id.v_dplk_task_divider;
                            // The divider is fetched as a plain View, so any widget type under
                            // that id passes.
                            View divider = ViewBindings.findChildViewById(view, R.id.v_dplk_task_divider);
                            if (divider != null) {
                                // The root is passed twice, so rootView and contentLayout share
                                // one view.
                                return new LayoutDplkTaskBinding(constraintLayout, constraintLayout, lottieAnimationView, lottieAnimationView2, textView, divider);
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null. id then holds the failing view's id, and its
        // resource name is put into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
