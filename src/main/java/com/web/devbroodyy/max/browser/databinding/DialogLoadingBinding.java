package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Keeps only the root and the animation. A text view must also exist but is not stored.
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    public DialogLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this view binding.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of this view binding.
     */
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this view binding.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent that this view will eventually be attached to.
     * @param attachToParent Whether this view should be immediately attached to the parent.
     * @return A new instance of this view binding.
     * @throws NullPointerException If a required view is missing.
     */
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching is done by hand below so the root, not the parent, is
        // returned.
        View root = inflater.inflate(2131558858, parent, false);
        // True requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = 2131363782;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, 2131363782);
        if (loadingAnimation != null) {
            // Cast after the animation lookup, so a missing animation is reported before a wrong
            // root type.
            RelativeLayout rootLayout = (RelativeLayout) root;
            // Unlike the other lookups, this one's id is assigned only after it fails.
            if ((TextView) ViewBindings.findChildViewById(root, 2131364372) != null) {
                return new DialogLoadingBinding(rootLayout, loadingAnimation);
            }
            // Set only on the failure path so the message names this text view rather than the
            // animation.
            id = 2131364372;
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
