/*
 * Inflates a layout whose root is a LinearLayout and gives back typed references to 34 buttons, an
 * EditText, an AppCompatImageView and a TextView. Callers go through one of the static inflate
 * methods, and the one-argument form delegates to the three-argument form with no parent. That
 * method inflates the layout, attaches it to the parent if asked, then looks up each child by id
 * in a fixed order inside a labeled block. It either passes every found view to the constructor or
 * throws a NullPointerException naming the first id with no view. The object it returns holds only
 * final references, so it never changes after construction.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Each instance belongs to one inflated hierarchy: the fields point into the tree under rootView,
 * so a new inflate call yields a new binding with new views rather than refreshing this one.
 */
public final class ActivityTestBinding implements ViewBinding {
    /**
     * Cast from the inflated view at the end of inflate; a layout whose root is not a LinearLayout
     * throws ClassCastException there instead of yielding a binding.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The fields are declared in string order of their names (button1, button10 … button19,
     * button2), while the constructor and inflate use numeric order; declaration order has no
     * effect on behavior, because every value is set by parameter name.
     */
    @NonNull
    public final Button button1;

    @NonNull
    public final Button button10;

    @NonNull
    public final Button button11;

    @NonNull
    public final Button button12;

    @NonNull
    public final Button button13;

    @NonNull
    public final Button button14;

    @NonNull
    public final Button button15;

    @NonNull
    public final Button button16;

    @NonNull
    public final Button button17;

    @NonNull
    public final Button button18;

    @NonNull
    public final Button button19;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button20;

    @NonNull
    public final Button button21;

    @NonNull
    public final Button button22;

    @NonNull
    public final Button button23;

    @NonNull
    public final Button button24;

    @NonNull
    public final Button button25;

    @NonNull
    public final Button button26;

    @NonNull
    public final Button button27;

    @NonNull
    public final Button button28;

    @NonNull
    public final Button button29;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button30;

    @NonNull
    public final Button button31;

    @NonNull
    public final Button button32;

    @NonNull
    public final Button button33;

    @NonNull
    public final Button button34;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button6;

    @NonNull
    public final Button button7;

    @NonNull
    public final Button button8;

    @NonNull
    public final Button button9;

    /**
     * Typed as EditText, so the lookup in inflate casts to that class, and any subclass declared
     * in the layout is accepted.
     */
    @NonNull
    public final EditText editText;

    /**
     * Typed as AppCompatImageView rather than ImageView, so the layout must declare a view of that
     * class or a subclass, or the cast in inflate fails.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView;

    public ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
            @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
            @NonNull Button button5, @NonNull Button button6, @NonNull Button button7,
            @NonNull Button button8, @NonNull Button button9, @NonNull Button button10,
            @NonNull Button button11, @NonNull Button button12, @NonNull Button button13,
            @NonNull Button button14, @NonNull Button button15, @NonNull Button button16,
            @NonNull Button button17, @NonNull Button button18, @NonNull Button button19,
            @NonNull Button button20, @NonNull Button button21, @NonNull Button button22,
            @NonNull Button button23, @NonNull Button button24, @NonNull Button button25,
            @NonNull Button button26, @NonNull Button button27, @NonNull Button button28,
            @NonNull Button button29, @NonNull Button button30, @NonNull Button button31,
            @NonNull Button button32, @NonNull Button button33, @NonNull Button button34,
            @NonNull EditText editText, @NonNull AppCompatImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
        this.button14 = button14;
        this.button15 = button15;
        this.button16 = button16;
        this.button17 = button17;
        this.button18 = button18;
        this.button19 = button19;
        this.button20 = button20;
        this.button21 = button21;
        this.button22 = button22;
        this.button23 = button23;
        this.button24 = button24;
        this.button25 = button25;
        this.button26 = button26;
        this.button27 = button27;
        this.button28 = button28;
        this.button29 = button29;
        this.button30 = button30;
        this.button31 = button31;
        this.button32 = button32;
        this.button33 = button33;
        this.button34 = button34;
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given: the parent then only supplies
        // layout params, and the call returns the inflated view itself rather than the parent,
        // which the casts and lookups below rely on.
        View root = inflater.inflate(2131558468, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since addView is
        // called on it directly. Attaching happens before the lookups, so when a view is missing
        // the root is already in parent as the exception propagates.
        if (attachToParent) {
            parent.addView(root);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The return sits inside the block, so code after the block runs only when some break was
        // taken; a full pass of all lookups never reaches the message line.
        missingId: {
            id = 2131362419;
            // findChildViewById searches the hierarchy under root and yields null when no view
            // there has the id. The cast runs first, so a view of another type under this id
            // throws ClassCastException instead of being reported as missing.
            Button button1 = (Button) ViewBindings.findChildViewById(root, id);
            if (button1 == null) {
                break missingId;
            }

            id = 2131362428;
            Button button2 = (Button) ViewBindings.findChildViewById(root, id);
            if (button2 == null) {
                break missingId;
            }

            id = 2131362429;
            Button button3 = (Button) ViewBindings.findChildViewById(root, id);
            if (button3 == null) {
                break missingId;
            }

            id = 2131362431;
            Button button4 = (Button) ViewBindings.findChildViewById(root, id);
            if (button4 == null) {
                break missingId;
            }

            id = 2131362432;
            Button button5 = (Button) ViewBindings.findChildViewById(root, id);
            if (button5 == null) {
                break missingId;
            }

            id = 2131362433;
            Button button6 = (Button) ViewBindings.findChildViewById(root, id);
            if (button6 == null) {
                break missingId;
            }

            id = 2131362434;
            Button button7 = (Button) ViewBindings.findChildViewById(root, id);
            if (button7 == null) {
                break missingId;
            }

            id = 2131362435;
            Button button8 = (Button) ViewBindings.findChildViewById(root, id);
            if (button8 == null) {
                break missingId;
            }

            id = 2131362436;
            Button button9 = (Button) ViewBindings.findChildViewById(root, id);
            if (button9 == null) {
                break missingId;
            }

            id = 2131362437;
            Button button10 = (Button) ViewBindings.findChildViewById(root, id);
            if (button10 == null) {
                break missingId;
            }

            id = 2131362438;
            Button button11 = (Button) ViewBindings.findChildViewById(root, id);
            if (button11 == null) {
                break missingId;
            }

            id = 2131362439;
            Button button12 = (Button) ViewBindings.findChildViewById(root, id);
            if (button12 == null) {
                break missingId;
            }

            id = 2131362440;
            Button button13 = (Button) ViewBindings.findChildViewById(root, id);
            if (button13 == null) {
                break missingId;
            }

            id = 2131362441;
            Button button14 = (Button) ViewBindings.findChildViewById(root, id);
            if (button14 == null) {
                break missingId;
            }

            id = 2131362442;
            Button button15 = (Button) ViewBindings.findChildViewById(root, id);
            if (button15 == null) {
                break missingId;
            }

            id = 2131362443;
            Button button16 = (Button) ViewBindings.findChildViewById(root, id);
            if (button16 == null) {
                break missingId;
            }

            id = 2131362447;
            Button button17 = (Button) ViewBindings.findChildViewById(root, id);
            if (button17 == null) {
                break missingId;
            }

            id = 2131362448;
            Button button18 = (Button) ViewBindings.findChildViewById(root, id);
            if (button18 == null) {
                break missingId;
            }

            id = 2131362449;
            Button button19 = (Button) ViewBindings.findChildViewById(root, id);
            if (button19 == null) {
                break missingId;
            }

            id = 2131362452;
            Button button20 = (Button) ViewBindings.findChildViewById(root, id);
            if (button20 == null) {
                break missingId;
            }

            id = 2131362454;
            Button button21 = (Button) ViewBindings.findChildViewById(root, id);
            if (button21 == null) {
                break missingId;
            }

            id = 2131362456;
            Button button22 = (Button) ViewBindings.findChildViewById(root, id);
            if (button22 == null) {
                break missingId;
            }

            id = 2131362461;
            Button button23 = (Button) ViewBindings.findChildViewById(root, id);
            if (button23 == null) {
                break missingId;
            }

            id = 2131362464;
            Button button24 = (Button) ViewBindings.findChildViewById(root, id);
            if (button24 == null) {
                break missingId;
            }

            id = 2131362466;
            Button button25 = (Button) ViewBindings.findChildViewById(root, id);
            if (button25 == null) {
                break missingId;
            }

            id = 2131362417;
            Button button26 = (Button) ViewBindings.findChildViewById(root, id);
            if (button26 == null) {
                break missingId;
            }

            id = 2131362468;
            Button button27 = (Button) ViewBindings.findChildViewById(root, id);
            if (button27 == null) {
                break missingId;
            }

            id = 2131362469;
            Button button28 = (Button) ViewBindings.findChildViewById(root, id);
            if (button28 == null) {
                break missingId;
            }

            id = 2131362470;
            Button button29 = (Button) ViewBindings.findChildViewById(root, id);
            if (button29 == null) {
                break missingId;
            }

            id = 2131362471;
            Button button30 = (Button) ViewBindings.findChildViewById(root, id);
            if (button30 == null) {
                break missingId;
            }

            id = 2131362474;
            Button button31 = (Button) ViewBindings.findChildViewById(root, id);
            if (button31 == null) {
                break missingId;
            }

            id = 2131362475;
            Button button32 = (Button) ViewBindings.findChildViewById(root, id);
            if (button32 == null) {
                break missingId;
            }

            id = 2131362478;
            Button button33 = (Button) ViewBindings.findChildViewById(root, id);
            if (button33 == null) {
                break missingId;
            }

            id = 2131362479;
            Button button34 = (Button) ViewBindings.findChildViewById(root, id);
            if (button34 == null) {
                break missingId;
            }

            id = 2131362714;
            EditText editText = (EditText) ViewBindings.findChildViewById(root, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131363265;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131364399;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all 37 lookups succeeded, with the locals passed in constructor
            // order rather than lookup order; only the root is cast here, after the children were
            // found.
            return new ActivityTestBinding((LinearLayout) root, button1, button2, button3,
                    button4, button5, button6, button7, button8, button9, button10, button11,
                    button12, button13, button14, button15, button16, button17, button18, button19,
                    button20, button21, button22, button23, button24, button25, button26, button27,
                    button28, button29, button30, button31, button32, button33, button34, editText,
                    imageView, textView);
        }
        // getResourceName turns id into a full package:type/entry name. For example, if the
        // button2 lookup returns null, id still holds the value set just before it, and the
        // message names that entry after "Missing required view with ID: ".
        String missingId = root.getResources().getResourceName(id);
        // Thrown rather than returned, so inflate never yields a binding with a null field;
        // callers see the failure at inflation time, not at first use of a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
