/*
 * Inflates the layout_dplk_garbage card and binds it through bind, which requires thirteen
 * descendant views. It keeps references only to the progress ring and two text views, alongside
 * the root. Lookups run in a fixed order: four divider images, the ring, the title, then seven
 * more text views. The first null result ends the chain with an exception naming that resource.
 * Both inflate overloads feed bind, and bind can also wrap a view inflated elsewhere.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.R;
import com.web.devbroodyy.max.browser.ui.base.widget.MultiCircleProgress;

public final class LayoutDplkGarbageBinding implements ViewBinding {
    public final ConstraintLayout cardLayout;
    /**
     * Holds the project's own MultiCircleProgress widget, found under progress_ring. The layout
     * must declare that exact class, or the cast in bind fails.
     */
    public final MultiCircleProgress progressRing;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout rootView;

    /**
     * Order is root, card, ring, title, subtitle. The two TextView parameters sit next to each
     * other, so swapping them compiles but exchanges the title and subtitle fields.
     */
    public LayoutDplkGarbageBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MultiCircleProgress multiCircleProgress, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.cardLayout = constraintLayout2;
        this.progressRing = multiCircleProgress;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDplkGarbageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDplkGarbageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies only layout params here. Attaching happens in the explicit addView
        // below, which requires a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_dplk_garbage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutDplkGarbageBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-view check runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id tracks the current lookup for the error message. For example, if divider_line3 is
        // absent, the first two divider checks pass, id is set to divider_line3, the lookup
        // returns null, and the message names divider_line3.
        int id = R.id.divider_line1;
        // The four divider images are checked only for presence, each cast to ShapeableImageView.
        // No reference to them is kept.
        if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.divider_line1)) != null) {
            id = R.id.divider_line2;
            if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.divider_line2)) != null) {
                id = R.id.divider_line3;
                if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.divider_line3)) != null) {
                    id = R.id.divider_line4;
                    if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.divider_line4)) != null) {
                        id = R.id.progress_ring;
                        MultiCircleProgress multiCircleProgress = (MultiCircleProgress) ViewBindings.findChildViewById(view, R.id.progress_ring);
                        if (multiCircleProgress != null) {
                            id = R.id.title_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                            if (textView != null) {
                                id = R.id.tv_menu1_title;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_menu1_title)) != null) {
                                    id = R.id.tv_menu2_title;
                                    // tv_menu2_title is the only menu text that is kept, and it is
                                    // passed on as the subtitle. The other menu texts, the clean
                                    // and desc texts, and the tip are only required to exist.
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_menu2_title);
                                    if (textView2 != null) {
                                        id = R.id.tv_menu3_title;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_menu3_title)) != null) {
                                            id = R.id.tv_menu4_title;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_menu4_title)) != null) {
                                                id = R.id.tv_menu_clean;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_menu_clean)) != null) {
                                                    id = R.id.tv_menu_desc;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_menu_desc)) != null) {
                                                        id = R.id.tv_dplk_news_tip;
                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_dplk_news_tip)) != null) {
                                                            // The root is passed twice, so rootView and
                                                            // cardLayout point at the same view.
                                                            return new LayoutDplkGarbageBinding(constraintLayout, constraintLayout, multiCircleProgress, textView, textView2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message carries the full resource name
        // of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
