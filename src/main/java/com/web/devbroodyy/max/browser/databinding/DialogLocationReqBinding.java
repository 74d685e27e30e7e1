/*
 * Binds a dialog layout whose RelativeLayout root contains four required TextViews. inflate looks
 * them up in a fixed order and passes them to the constructor in that order. The first lookup
 * becomes btnCancel, the second btnOk, and the last two thirdText and fourthText. A missing child
 * aborts construction with a NullPointerException naming that child's resource.
 */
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

public final class DialogLocationReqBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView thirdText;

    /**
     * Argument order, not field names, decides which view each field holds. inflate fills
     * btnCancel and btnOk from its first two lookups.
     */
    public DialogLocationReqBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocationReqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationReqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root stays the layout's RelativeLayout even when a
        // parent is given for layout parameters.
        View root = inflater.inflate(2131558860, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = 2131362420;
        // The variables are named by position, but the first and second become btnCancel and btnOk
        // in the constructor call.
        TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131362420);
        // Each nested check runs only after the previous one succeeds, and id is updated before
        // each lookup. If, say, the fourth TextView is absent, id holds the fourth resource when
        // control falls through to the exception.
        if (firstText != null) {
            id = 2131362458;
            TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131362458);
            if (secondText != null) {
                id = 2131364177;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(root, 2131364177);
                if (thirdText != null) {
                    id = 2131364375;
                    TextView fourthText = (TextView) ViewBindings.findChildViewById(root, 2131364375);
                    if (fourthText != null) {
                        // The root is cast to RelativeLayout only once all four TextViews have
                        // been found.
                        return new DialogLocationReqBinding((RelativeLayout) root, firstText, secondText,
                                thirdText, fourthText);
                    }
                }
            }
        }
        // getResourceName turns the failing id into a readable resource name for the exception
        // message.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
