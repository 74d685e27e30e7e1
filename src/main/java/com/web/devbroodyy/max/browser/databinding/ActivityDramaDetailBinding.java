/*
 * Inflates one layout and exposes twenty of its children and the ConstraintLayout root through
 * public final fields. The children include a nested ConstraintLayout, a CardView, two
 * FrameLayouts, image views, six LinearLayouts, a RelativeLayout, a SeekBar, four TextViews and a
 * plain View. Both inflate overloads end in the same path: inflate the layout, optionally attach
 * it, then search each id in a fixed order. Every view found is kept and the constructor receives
 * them by position. The first id that yields null stops the search and makes inflate throw with
 * that id's resource name. getRoot returns the cast root.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityDramaDetailBinding implements ViewBinding {
    public final RelativeLayout bottomBar;
    public final TextView descriptionText;
    public final TextView episodeText;
    public final LinearLayout collectLayout;
    public final ConstraintLayout playerLayout;
    public final ConstraintLayout root;
    public final LinearLayout commentLayout;
    public final TextView timeText;
    /**
     * Holds whatever view has its id; inflate does no cast here, so any class is accepted.
     */
    public final View divider;
    public final LinearLayout downloadLayout;
    public final CardView coverCard;
    /**
     * Typed as ImageView rather than AppCompatImageView; AppCompatImageView extends ImageView, so
     * either class at this id passes the cast.
     */
    public final ImageView coverImage;
    public final FrameLayout controlsContainer;
    public final AppCompatImageView backButton;
    public final AppCompatImageView favoriteButton;
    /**
     * A SeekBar despite the field name; the cast in inflate requires that class or a subclass.
     */
    public final SeekBar progressBar;
    public final LinearLayout shareLayout;
    public final LinearLayout likeLayout;
    public final FrameLayout videoContainer;
    public final LinearLayout episodeLayout;
    public final TextView titleText;
    @NonNull
    public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a container until one
        // is given when it is added.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is always passed as false; the parent only contributes layout params and
        // the returned view is the inflated root, not the parent.
        View inflate = layoutInflater.inflate(2131558435, viewGroup, false);
        // True with a null parent makes addView throw NullPointerException, so attaching needs a
        // real parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Id of the view being looked up; reported if it is missing
        int i = 2131362572;
        // Each lookup is nested inside the previous success. If, for example, the SeekBar's id is
        // absent, the first fourteen searches succeed, i is set to the SeekBar's id, the search
        // returns null, and control falls through every enclosing if to the throw with that name.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362572);
        if (constraintLayout != null) {
            i = 2131362651;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362651);
            if (cardView != null) {
                i = 2131362813;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362813);
                if (frameLayout != null) {
                    i = 2131362843;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362843);
                    if (frameLayout2 != null) {
                        i = 2131363125;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363125);
                        if (appCompatImageView != null) {
                            i = 2131363139;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363139);
                            if (appCompatImageView2 != null) {
                                i = 2131363140;
                                // Cast to ImageView, not AppCompatImageView like its neighbours,
                                // so the layout may use either class here.
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131363140);
                                if (imageView != null) {
                                    i = 2131363248;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363248);
                                    if (linearLayout != null) {
                                        i = 2131363250;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363250);
                                        if (linearLayout2 != null) {
                                            i = 2131363326;
                                            // Six LinearLayouts of one type are passed in
                                            // sequence; swapping two in the constructor call still
                                            // compiles but binds the wrong views, so order is
                                            // checked only by reading it.
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363326);
                                            if (linearLayout3 != null) {
                                                i = 2131363348;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363348);
                                                if (linearLayout4 != null) {
                                                    i = 2131363413;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363413);
                                                    if (linearLayout5 != null) {
                                                        i = 2131363422;
                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363422);
                                                        if (linearLayout6 != null) {
                                                            i = 2131363839;
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363839);
                                                            if (relativeLayout != null) {
                                                                i = 2131363911;
                                                                // A view of another class at this id throws
                                                                // ClassCastException, not the missing-view error
                                                                // below.
                                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, 2131363911);
                                                                if (seekBar != null) {
                                                                    i = 2131364221;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131364221);
                                                                    if (textView != null) {
                                                                        i = 2131364313;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131364313);
                                                                        if (textView2 != null) {
                                                                            i = 2131364341;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131364341);
                                                                            if (textView3 != null) {
                                                                                i = 2131364373;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131364373);
                                                                                if (textView4 != null) {
                                                                                    i = 2131364427;
                                                                                    // The final lookup keeps an uncast View, so it can
                                                                                    // fail only by being absent.
                                                                                    View findChildViewById = ViewBindings.findChildViewById(inflate, 2131364427);
                                                                                    if (findChildViewById != null) {
                                                                                        // Every view found is passed here, twenty children
                                                                                        // after the root, in the order the constructor's
                                                                                        // parameters declare them.
                                                                                        return new ActivityDramaDetailBinding((ConstraintLayout) inflate, constraintLayout, cardView, frameLayout, frameLayout2, appCompatImageView, appCompatImageView2, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, relativeLayout, seekBar, textView, textView2, textView3, textView4, findChildViewById);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id whose search returned null; getResourceName throws
        // Resources.NotFoundException if that id is unknown to these resources.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Assigns by position: the two FrameLayouts become video and controls containers, the six
     * LinearLayouts episode through collect, and the four TextViews title, description, episode
     * and time.
     */
    public ActivityDramaDetailBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CardView cardView, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, RelativeLayout relativeLayout, SeekBar seekBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view) {
        this.root = constraintLayout;
        this.playerLayout = constraintLayout2;
        this.coverCard = cardView;
        this.videoContainer = frameLayout;
        this.controlsContainer = frameLayout2;
        this.backButton = appCompatImageView;
        this.favoriteButton = appCompatImageView2;
        this.coverImage = imageView;
        this.episodeLayout = linearLayout;
        this.shareLayout = linearLayout2;
        this.downloadLayout = linearLayout3;
        this.commentLayout = linearLayout4;
        this.likeLayout = linearLayout5;
        this.collectLayout = linearLayout6;
        this.bottomBar = relativeLayout;
        this.progressBar = seekBar;
        this.titleText = textView;
        this.descriptionText = textView2;
        this.episodeText = textView3;
        this.timeText = textView4;
        this.divider = view;
    }
    @Override
    @NonNull
    public View getRoot() {
        // Returns the root given to the constructor, the same instance each call.
        return this.root;
    }
}
