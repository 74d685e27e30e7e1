/*
 * Inflates the download card layout and binds it through bind, which checks six descendant views
 * in turn. Both inflate overloads funnel into bind, so a view inflated elsewhere can also be
 * wrapped by calling bind directly. A missing view stops construction with an exception naming its
 * resource.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.web.devbroodyy.max.browser.R;

public final class LayoutDplkDownloadBinding implements ViewBinding {
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final View dividerView;
    public final ConstraintLayout rootView;

    /**
     * Argument order is root, body, footer, divider. Three parameters share the ConstraintLayout
     * type, so the compiler cannot catch a swap among them.
     */
    public LayoutDplkDownloadBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view) {
        this.rootView = constraintLayout;
        this.bodyLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.dividerView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDplkDownloadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDplkDownloadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent without attaching it, so the root gets layout params from
        // that parent. The explicit addView then attaches it only on request, and it needs a
        // non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_dplk_download, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Expects the root of this layout. The cast to ConstraintLayout comes only after body_layout
     * is found, so a root of another type fails after that first check passes.
     */
    public static LayoutDplkDownloadBinding bind(View view) {
        // id is reassigned before each lookup, so the final throw reports the first view that came
        // back null. For example, if tab_tip_image is missing, id ends at R.id.tab_tip_image.
        int id = R.id.body_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.body_layout);
        if (constraintLayout != null) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            id = R.id.footer_layout;
            // The footer, the two tab images and the title text only have to exist. Their lookup
            // results are not kept.
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.footer_layout)) != null) {
                id = R.id.tab_menu_image;
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_menu_image)) != null) {
                    id = R.id.tab_tip_image;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_tip_image)) != null) {
                        id = R.id.tab_title_text;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tab_title_text)) != null) {
                            id = R.id.v_dplk_divider;
                            View divider = ViewBindings.findChildViewById(view, R.id.v_dplk_divider);
                            if (divider != null) {
                                return new LayoutDplkDownloadBinding(constraintLayout2, constraintLayout, constraintLayout2, divider);
                            }
                        }
                    }
                }
            }
        }
        // Thrown as a NullPointerException, with the resource name resolved through the root's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
