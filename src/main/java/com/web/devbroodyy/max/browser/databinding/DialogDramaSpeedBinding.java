/*
 * Builds a view binding for a dialog layout whose root is a LinearLayout containing five required
 * TextViews, each exposed as a final field. Callers get an instance through either inflate method,
 * and the one-argument form delegates with no parent and no attaching. The layout is inflated,
 * optionally added to the parent, and then each child is looked up in a fixed order. The first
 * missing child stops construction with a NullPointerException that names its resource.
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

public final class DialogDramaSpeedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Only stores the views it is given and does no lookups or checks of its own; inflate is the
     * path that confirms every view was found in one inflated tree.
     */
    public DialogDramaSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
            @NonNull TextView fifthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout the layout was inflated into, which is the view a dialog or
        // parent should display.
        return rootView;
    }

    @NonNull
    public static DialogDramaSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDramaSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout's
        // own root rather than the parent; a given parent still supplies the layout parameters.
        View root = inflater.inflate(2131558851, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = 2131364342;
        // Each lookup is nested inside the previous success and advances id just before it runs,
        // so id always names the lookup that failed. For example, if the third TextView is absent,
        // id has been advanced twice and holds the third resource.
        TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131364342);
        if (firstText != null) {
            id = 2131364343;
            TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131364343);
            if (secondText != null) {
                id = 2131364344;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(root, 2131364344);
                if (thirdText != null) {
                    id = 2131364345;
                    TextView fourthText = (TextView) ViewBindings.findChildViewById(root, 2131364345);
                    if (fourthText != null) {
                        id = 2131364346;
                        TextView fifthText = (TextView) ViewBindings.findChildViewById(root, 2131364346);
                        if (fifthText != null) {
                            // The root is cast here, so a layout with a different root type fails
                            // with ClassCastException instead of the missing-view error.
                            return new DialogDramaSpeedBinding((LinearLayout) root, firstText, secondText,
                                    thirdText, fourthText, fifthText);
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null; getResourceName turns the numeric
        // id into a readable name for the message.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
