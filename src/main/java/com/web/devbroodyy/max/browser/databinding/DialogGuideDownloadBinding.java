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

/**
 * Only the root and viewTouchPerceive are kept. The other three views are checked for presence but
 * not stored.
 */
public final class DialogGuideDownloadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View viewTouchPerceive;

    public DialogGuideDownloadBinding(@NonNull ConstraintLayout rootView,
            @NonNull View viewTouchPerceive) {
        this.rootView = rootView;
        this.viewTouchPerceive = viewTouchPerceive;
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
    public static DialogGuideDownloadBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogGuideDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558854, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = 2131362427;
        // Required to exist but not kept; the result is only compared with null.
        if ((TextView) ViewBindings.findChildViewById(root, 2131362427) != null) {
            // Cast only after the first lookup succeeds, so a missing first view is reported
            // before a wrong root type.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            id = 2131363444;
            // Existence check only; the animation view is not stored.
            if ((LottieAnimationView) ViewBindings.findChildViewById(root, 2131363444) != null) {
                id = 2131364377;
                if ((TextView) ViewBindings.findChildViewById(root, 2131364377) != null) {
                    id = 2131364456;
                    View viewTouchPerceive = ViewBindings.findChildViewById(root, 2131364456);
                    if (viewTouchPerceive != null) {
                        // Reached only when all four lookups return non-null.
                        return new DialogGuideDownloadBinding(rootLayout, viewTouchPerceive);
                    }
                }
            }
        }
        // id holds the last id tried, which is the one that returned null.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
