/*
 * Inflates the bottom navigation bar layout and wraps its views in one holder whose public final
 * fields give callers direct access to six tab icons, the tab item container and the label. Both
 * inflate overloads lead to the three-argument form, and the one-argument form inflates with no
 * parent and no attachment. There is no separate bind method, so the lookups run inside the
 * three-argument inflate. Each required view is checked in a fixed order, and the first missing
 * one stops construction with an exception that names its resource.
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

import com.web.devbroodyy.max.browser.R;

public final class LayoutBottomNaviBarBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, cast from the inflater's result; getRoot returns it so
     * callers can place the whole bar in a parent or window.
     */
    public final LinearLayout rootView;
    public final AppCompatImageView tabIcon1;
    public final AppCompatImageView tabIcon2;
    public final AppCompatImageView tabIcon3;
    public final AppCompatImageView tabIcon4;
    public final AppCompatImageView tabIcon5;
    public final AppCompatImageView tabIcon6;
    public final LinearLayout tabContainer;
    public final TextView tabLabel;

    /**
     * Parameters come in layout order: root, icons one to six, container, label. Six of them share
     * the AppCompatImageView type, so swapping two at the call site still compiles but fills the
     * wrong fields.
     */
    public LayoutBottomNaviBarBinding(LinearLayout linearLayout, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageView5, AppCompatImageView imageView6, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.tabIcon1 = imageView;
        this.tabIcon2 = imageView2;
        this.tabIcon3 = imageView3;
        this.tabIcon4 = imageView4;
        this.tabIcon5 = imageView5;
        this.tabIcon6 = imageView6;
        this.tabContainer = linearLayout2;
        this.tabLabel = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBottomNaviBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutBottomNaviBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from that parent without adding the view to it. Adding happens in the next step,
        // and only when asked. If attachToParent is true, viewGroup must be non-null, because
        // addView is called on it.
        View view = layoutInflater.inflate(R.layout.layout_bottom_navi_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id always holds the view being looked up, so when the chain falls through, the exception
        // names the first one that was absent. For example, a layout that lacks tab_icon3 passes
        // the first two checks, leaves id at R.id.tab_icon3, and the message names tab_icon3.
        int id = R.id.tab_icon1;
        // findChildViewById searches beneath the root. Each cast assumes the layout declares that
        // widget type, so a different type throws ClassCastException before the null check is
        // reached.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_icon1);
        if (appCompatImageView != null) {
            id = R.id.tab_icon2;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_icon2);
            if (appCompatImageView2 != null) {
                id = R.id.tab_icon3;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_icon3);
                if (appCompatImageView3 != null) {
                    id = R.id.tab_icon4;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_icon4);
                    if (appCompatImageView4 != null) {
                        id = R.id.tab_icon5;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_icon5);
                        if (appCompatImageView5 != null) {
                            id = R.id.tab_icon6;
                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_icon6);
                            if (appCompatImageView6 != null) {
                                id = R.id.tab_item_container;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tab_item_container);
                                if (linearLayout != null) {
                                    id = R.id.tab_label;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tab_label);
                                    if (textView != null) {
                                        // The root is cast to LinearLayout only here, once every
                                        // lookup has succeeded, so the layout's top element must
                                        // be a LinearLayout.
                                        return new LayoutBottomNaviBarBinding((LinearLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, linearLayout, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
