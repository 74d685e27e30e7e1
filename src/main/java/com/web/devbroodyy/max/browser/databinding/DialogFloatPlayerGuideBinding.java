package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * rootView and contentLayout are the same LinearLayout. Every field is non-null when built by
 * inflate.
 */
public final class DialogFloatPlayerGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View viewTouchPerceive;

    /**
     * viewTouchPerceive comes first here, ahead of the root, unlike the field order.
     */
    public DialogFloatPlayerGuideBinding(@NonNull View viewTouchPerceive, @NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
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
    public static DialogFloatPlayerGuideBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogFloatPlayerGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand so root is the inflated view, while parent still
        // sets its layout params.
        View root = inflater.inflate(2131558853, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException even if all children exist.
        LinearLayout rootLayout = (LinearLayout) root;
        // id of the view being looked up, reported if it is missing
        int id = 2131364172;
        TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131364172);
        if (firstText != null) {
            id = 2131364189;
            TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131364189);
            if (secondText != null) {
                id = 2131364206;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(root, 2131364206);
                if (thirdText != null) {
                    id = 2131364456;
                    // Not cast, so any View type satisfies this lookup.
                    View viewTouchPerceive = ViewBindings.findChildViewById(root, 2131364456);
                    if (viewTouchPerceive != null) {
                        // The same root is passed twice, once as rootView and once as
                        // contentLayout.
                        return new DialogFloatPlayerGuideBinding(viewTouchPerceive, rootLayout, rootLayout,
                                firstText, secondText, thirdText);
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
