/*
 * Wraps a dialog layout whose LinearLayout root holds five required LinearLayout rows, each kept
 * as a public final field for callers to attach listeners or content to. Either inflate method
 * produces an instance, and the short form passes no parent and does not attach. The rows are
 * looked up one after another, and construction succeeds only when all five exist; otherwise a
 * NullPointerException names the first one missing.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogFileOpenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout fifthOption;

    @NonNull
    public final LinearLayout firstOption;

    @NonNull
    public final LinearLayout fourthOption;

    @NonNull
    public final LinearLayout secondOption;

    @NonNull
    public final LinearLayout thirdOption;

    /**
     * The argument order here differs from the field declaration order, so callers must pass the
     * rows first through fifth as inflate does.
     */
    public DialogFileOpenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstOption,
            @NonNull LinearLayout secondOption, @NonNull LinearLayout thirdOption,
            @NonNull LinearLayout fourthOption, @NonNull LinearLayout fifthOption) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root returned is the LinearLayout itself, not the parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static DialogFileOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so root is always the layout's root view; when a parent is
        // given, it only supplies layout parameters until the optional addView below.
        View root = inflater.inflate(2131558852, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id of the view being looked up, reported if it is missing
        int id = 2131363314;
        // Lookups are chained so that a null stops the search at once, with id already set to the
        // failing row. If the second row is missing, for instance, id holds the second resource
        // and the third through fifth are never searched.
        LinearLayout firstOption = (LinearLayout) ViewBindings.findChildViewById(root, 2131363314);
        if (firstOption != null) {
            id = 2131363337;
            LinearLayout secondOption = (LinearLayout) ViewBindings.findChildViewById(root, 2131363337);
            if (secondOption != null) {
                id = 2131363357;
                LinearLayout thirdOption = (LinearLayout) ViewBindings.findChildViewById(root, 2131363357);
                if (thirdOption != null) {
                    id = 2131363375;
                    LinearLayout fourthOption = (LinearLayout) ViewBindings.findChildViewById(root, 2131363375);
                    if (fourthOption != null) {
                        id = 2131363430;
                        LinearLayout fifthOption = (LinearLayout) ViewBindings.findChildViewById(root, 2131363430);
                        if (fifthOption != null) {
                            // Casting the root to LinearLayout happens only after all five rows
                            // are found.
                            return new DialogFileOpenBinding((LinearLayout) root, firstOption, secondOption,
                                    thirdOption, fourthOption, fifthOption);
                        }
                    }
                }
            }
        }
        // getResourceName converts whichever id was last assigned into a readable resource name
        // for the exception message.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
