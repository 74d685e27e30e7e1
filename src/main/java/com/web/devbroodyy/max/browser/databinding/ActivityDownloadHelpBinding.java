/*
 * Inflates one layout, confirms thirteen child ids are present and keeps ten of them plus the root
 * in public final fields. The kept views include a Lottie animation view, a RectIndicator, a
 * ViewPager2, three image views, a linear and a relative layout, a text view and a plain view.
 * Lookups run in a fixed order; three ids are checked only for presence and never stored, but
 * still abort inflation if missing. The constructor assigns its arguments by position. getRoot
 * returns the ConstraintLayout that inflate cast from the inflated view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.web.devbroodyy.max.browser.ui.download.viewpagerindicator.indicator.RectIndicator;

public final class ActivityDownloadHelpBinding implements ViewBinding {
    public final AppCompatImageView backButton;
    public final LottieAnimationView animationView;
    public final AppCompatImageView closeButton;
    public final LinearLayout footerLayout;
    public final ViewPager2 helpPager;
    public final AppCompatImageView nextButton;
    public final TextView skipText;
    public final RectIndicator pageIndicator;
    public final RelativeLayout contentLayout;
    public final ConstraintLayout root;
    /**
     * Holds whatever view has its id; inflate applies no cast, so any view class is accepted.
     */
    public final View divider;
    @NonNull
    public static ActivityDownloadHelpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDownloadHelpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is always passed as false; the parent only shapes layout params, and any
        // attaching happens in the addView below.
        View inflate = layoutInflater.inflate(2131558433, viewGroup, false);
        // True with a null parent makes addView throw NullPointerException, so callers passing
        // true must give a parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Id of the view being looked up; reported if it is missing
        int i = 2131362521;
        // This and the next lookup are presence checks only; their results are discarded, so no
        // field exposes those views.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362521)) != null) {
            i = 2131362573;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362573)) != null) {
                i = 2131362576;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362576);
                if (lottieAnimationView != null) {
                    i = 2131362898;
                    // RectIndicator is a project view class, so the layout must declare that class
                    // or a subclass at this id, or the cast throws.
                    RectIndicator rectIndicator = (RectIndicator) ViewBindings.findChildViewById(inflate, 2131362898);
                    if (rectIndicator != null) {
                        i = 2131363125;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363125);
                        if (appCompatImageView != null) {
                            i = 2131363217;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363217);
                            if (appCompatImageView2 != null) {
                                i = 2131363230;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363230);
                                if (appCompatImageView3 != null) {
                                    i = 2131363423;
                                    // Another presence-only check; the view it finds is not passed
                                    // on.
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131363423)) != null) {
                                        i = 2131363426;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363426);
                                        if (linearLayout != null) {
                                            i = 2131363855;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363855);
                                            if (relativeLayout != null) {
                                                i = 2131364238;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131364238);
                                                if (textView != null) {
                                                    i = 2131364432;
                                                    // Taken as a plain View with no cast, so this lookup
                                                    // cannot fail on type.
                                                    View findChildViewById = ViewBindings.findChildViewById(inflate, 2131364432);
                                                    if (findChildViewById != null) {
                                                        i = 2131364483;
                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131364483);
                                                        if (viewPager2 != null) {
                                                            // Arguments must follow the constructor's parameter
                                                            // order; the three image views go, in lookup order,
                                                            // to back, next and close.
                                                            return new ActivityDownloadHelpBinding((ConstraintLayout) inflate, lottieAnimationView, rectIndicator, appCompatImageView, appCompatImageView2, appCompatImageView3, linearLayout, relativeLayout, textView, findChildViewById, viewPager2);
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
                }
            }
        }
        // At this point i names the lookup that returned null, since each success advanced it
        // before the next search.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Has no parameter for the three presence-checked views, so exposing one means adding a
     * parameter here and passing it from inflate.
     */
    public ActivityDownloadHelpBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, RectIndicator rectIndicator, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, View view, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.animationView = lottieAnimationView;
        this.pageIndicator = rectIndicator;
        this.backButton = appCompatImageView;
        this.nextButton = appCompatImageView2;
        this.closeButton = appCompatImageView3;
        this.footerLayout = linearLayout;
        this.contentLayout = relativeLayout;
        this.skipText = textView;
        this.divider = view;
        this.helpPager = viewPager2;
    }
    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root instance every call.
        return this.root;
    }
}
