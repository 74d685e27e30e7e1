/*
 * Inflates a fixed layout and checks that ten required descendants exist with the expected widget
 * types. It returns a binding holding the RelativeLayout root and the FrameLayout found at ID
 * 2131362835. The one-argument inflate delegates with a null parent and no attaching, and the
 * first absent descendant ends construction with a NullPointerException naming it.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import androidx.viewbinding.ViewBindings;

public final class NativeZenSplashBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Descendant FrameLayout that is located and type-checked during inflate; it is the only child
     * the binding exposes.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Stores both views unchecked; only inflate verifies the layout.
     */
    public NativeZenSplashBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeZenSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeZenSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params, while attaching is left to the
        // addView below, which needs a non-null parent.
        View rootView = inflater.inflate(2131559149, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Every required child must be present; otherwise the first missing ID is reported.
        int id;
        // id is set right before each lookup, so on a null the break leaves that ID in id; if
        // 2131362835 is absent, the three lookups before it pass and the message names 2131362835.
        missingId: {
            id = 2131362517;
            ConstraintLayout adContentBgCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362517);
            if (adContentBgCl == null) {
                break missingId;
            }

            id = 2131362560;
            ConstraintLayout adOptionsViewCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362560);
            if (adOptionsViewCl == null) {
                break missingId;
            }

            id = 2131362661;
            CardView content = (CardView) ViewBindings.findChildViewById(rootView, 2131362661);
            if (content == null) {
                break missingId;
            }

            id = 2131362835;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362835);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131364509;
            // This ID must resolve to a Button; any other view type here throws
            // ClassCastException.
            Button adCtaButton = (Button) ViewBindings.findChildViewById(rootView, 2131364509);
            if (adCtaButton == null) {
                break missingId;
            }

            id = 2131364513;
            TextView adDescText = (TextView) ViewBindings.findChildViewById(rootView, 2131364513);
            if (adDescText == null) {
                break missingId;
            }

            id = 2131364517;
            // The cast demands AppCompatTextView or a subclass, so a plain TextView at this ID
            // fails with ClassCastException.
            AppCompatTextView adTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364517);
            if (adTitleText == null) {
                break missingId;
            }

            id = 2131364521;
            AdIconView adchoicesView = (AdIconView) ViewBindings.findChildViewById(rootView, 2131364521);
            if (adchoicesView == null) {
                break missingId;
            }

            id = 2131364526;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, 2131364526);
            if (mediaView == null) {
                break missingId;
            }

            id = 2131364530;
            TextView adFlagText = (TextView) ViewBindings.findChildViewById(rootView, 2131364530);
            if (adFlagText == null) {
                break missingId;
            }

            // frameContainer is the FrameLayout found above, passed on after all ten checks pass.
            return new NativeZenSplashBinding((RelativeLayout) rootView, frameContainer);
        }
        // Turns the recorded ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
