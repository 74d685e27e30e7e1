/*
 * Inflates a layout holding a web view, a progress bar, a title text and a back image, and binds
 * those four children to final fields alongside the root ConstraintLayout. The inflate methods
 * look each child up by id in order and throw with the resource name of the first one absent, so a
 * binding from inflate always carries all four views.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final WebView webView;

    public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
            @NonNull ProgressBar loadingProgressBar, @NonNull AppCompatTextView titleText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.loadingProgressBar = loadingProgressBar;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(2131558474, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every required child is looked up in turn; a missing one breaks out to the exception below.
        int id;
        missingId: {
            id = 2131363265;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (backButton == null) {
                break missingId;
            }

            id = 2131363785;
            ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            // The root cast happens here, between lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException before the title and web view are
            // searched for.
            ConstraintLayout rootView_ = (ConstraintLayout) root;
            id = 2131364377;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364493;
            // The web view is only located; this class loads no page and sets no client on it.
            WebView webView = (WebView) ViewBindings.findChildViewById(root, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebBinding(rootView_, backButton, loadingProgressBar, titleText, webView);
        }
        // id holds whichever lookup returned null, because each break leaves the block right after
        // its own id assignment.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
