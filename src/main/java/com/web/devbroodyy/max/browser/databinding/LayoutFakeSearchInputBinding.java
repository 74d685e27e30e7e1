/*
 * Inflates layout_fake_search_input and wraps it in a holder for four icons, a hint container, the
 * hint text and the root. There is no bind method; the lookups run inside the three-argument
 * inflate, which the one-argument form calls with no parent. Lookups go in order through four
 * icons, three containers and the hint text. The first missing view ends the chain with an
 * exception that names it.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.web.devbroodyy.max.browser.R;

public final class LayoutFakeSearchInputBinding implements ViewBinding {
    public final RelativeLayout inputContainer;
    public final LinearLayout hintLayout;
    public final AppCompatImageView searchIcon1;
    public final AppCompatImageView searchIcon2;
    public final AppCompatImageView searchIcon3;
    public final AppCompatImageView searchIcon4;
    public final TextView hintText;
    public final RelativeLayout rootView;

    /**
     * Order is root, icons one to four, input container, hint layout, hint text. The four icon
     * parameters share a type, so swapping them compiles but reorders the fields.
     */
    public LayoutFakeSearchInputBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, RelativeLayout relativeLayout2, LinearLayout linearLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.searchIcon1 = appCompatImageView;
        this.searchIcon2 = appCompatImageView2;
        this.searchIcon3 = appCompatImageView3;
        this.searchIcon4 = appCompatImageView4;
        this.inputContainer = relativeLayout2;
        this.hintLayout = linearLayout;
        this.hintText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFakeSearchInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFakeSearchInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies only layout params here. The optional addView attaches the view and
        // requires viewGroup to be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.layout_fake_search_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id is set before each lookup so the exception names the first view not found. For
        // example, if search_icon2 is missing, id holds R.id.search_icon2 when the chain falls
        // through.
        int id = R.id.search_icon1;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.search_icon1);
        if (appCompatImageView != null) {
            id = R.id.search_icon2;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.search_icon2);
            if (appCompatImageView2 != null) {
                id = R.id.search_icon3;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.search_icon3);
                if (appCompatImageView3 != null) {
                    id = R.id.search_icon4;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.search_icon4);
                    if (appCompatImageView4 != null) {
                        // The root cast sits after the icon checks, so a root of another type
                        // fails only once all four icons have been found.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        id = R.id.search_input_container;
                        // search_input_container and search_left_container must exist, but their
                        // lookup results are not kept.
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.search_input_container)) != null) {
                            id = R.id.search_input_hint_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.search_input_hint_layout);
                            if (linearLayout != null) {
                                id = R.id.search_left_container;
                                if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.search_left_container)) != null) {
                                    id = R.id.search_query_hint;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.search_query_hint);
                                    if (textView != null) {
                                        // relativeLayout is passed twice, so rootView and
                                        // inputContainer refer to the same view.
                                        return new LayoutFakeSearchInputBinding(relativeLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, relativeLayout, linearLayout, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message gives that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
