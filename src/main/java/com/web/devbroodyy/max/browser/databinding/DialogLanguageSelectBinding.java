package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root and all four stored views are non-null once inflate returns. One more text view is
 * required but not stored.
 */
public final class DialogLanguageSelectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final RecyclerView languageList;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View viewTouchPerceive;

    /**
     * Parameter order differs from field order: texts first, then the list, then
     * viewTouchPerceive.
     */
    public DialogLanguageSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull RecyclerView languageList,
            @NonNull View viewTouchPerceive) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.languageList = languageList;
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
    public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate plus a manual addView keeps the returned view the inflated root, while
        // parent still gives layout params.
        View root = inflater.inflate(2131558857, parent, false);
        // When true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = 2131362420;
        TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131362420);
        if (firstText != null) {
            id = 2131362427;
            TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131362427);
            if (secondText != null) {
                id = 2131363826;
                RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(root, 2131363826);
                if (languageList != null) {
                    id = 2131364377;
                    // Presence check only; not stored.
                    if ((TextView) ViewBindings.findChildViewById(root, 2131364377) != null) {
                        id = 2131364441;
                        // Not cast, so any View type satisfies this lookup.
                        View viewTouchPerceive = ViewBindings.findChildViewById(root, 2131364441);
                        if (viewTouchPerceive != null) {
                            // The FrameLayout cast runs only after all five lookups succeed.
                            return new DialogLanguageSelectBinding((FrameLayout) root, firstText, secondText,
                                    languageList, viewTouchPerceive);
                        }
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
