/*
 * Binds a dialog layout whose LinearLayout root is exposed twice, as rootView and as
 * contentLayout, along with two TextViews and a view stored as viewTouchPerceive. inflate checks
 * six children in order, including an AppCompatImageView and two TextViews that must exist but are
 * not stored. The first absent child ends construction with a NullPointerException naming it. The
 * one-argument inflate delegates with no parent and no attaching.
 */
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
import androidx.appcompat.widget.AppCompatImageView;

public final class DialogGuideNotifyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View viewTouchPerceive;

    /**
     * The same LinearLayout is passed for both rootView and contentLayout by inflate, so the two
     * fields refer to one view.
     */
    public DialogGuideNotifyBinding(@NonNull View viewTouchPerceive, @NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.viewTouchPerceive = viewTouchPerceive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own root; attaching, if
        // requested, is done separately with addView.
        View root = inflater.inflate(2131558855, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = 2131362427;
        TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131362427);
        if (firstText != null) {
            id = 2131363212;
            // This image view only has to be present; its reference is discarded after the check,
            // so removing it from the layout would make every inflate fail.
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131363212) != null) {
                // The root is cast only after the first two lookups succeed, so a missing first
                // child is reported before any root type mismatch.
                LinearLayout rootLayout = (LinearLayout) root;
                id = 2131364206;
                // Like the image view, this TextView is required but not kept. If it were missing,
                // id would hold this third lookup's resource when the exception is thrown.
                if ((TextView) ViewBindings.findChildViewById(root, 2131364206) != null) {
                    id = 2131364253;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131364253);
                    if (secondText != null) {
                        id = 2131364377;
                        // This is another required but unstored TextView. If it is missing, id
                        // names this fifth lookup, and viewTouchPerceive is never searched.
                        if ((TextView) ViewBindings.findChildViewById(root, 2131364377) != null) {
                            id = 2131364456;
                            View viewTouchPerceive = ViewBindings.findChildViewById(root, 2131364456);
                            if (viewTouchPerceive != null) {
                                // rootLayout fills both the rootView and contentLayout parameters.
                                return new DialogGuideNotifyBinding(viewTouchPerceive, rootLayout, rootLayout,
                                        firstText, secondText);
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches here, and id holds the resource of the lookup that failed.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
