/*
 * Inflates a drama settings screen whose root is a LinearLayoutCompat and runs thirteen child
 * lookups in order. Only two constraint layouts, one linear layout and one text view are kept,
 * together with the root. inflate tracks the ID being tried in one variable and reports the first
 * missing one through a single NullPointerException after the nested checks. getRoot returns the
 * root.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentDramaSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  public FragmentDramaSettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @NonNull
  public static FragmentDramaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment is manual. A true attachToParent
    // requires a non-null parent.
    View view = inflater.inflate(2131558896, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    // Before each lookup, id is set to the ID about to be checked. Example: if the first two image
    // views exist but 2131363170 is absent, id is 2131363170 when that check fails, and the final
    // throw names it.
    int id = 2131362570;
    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362570) != null) {
      id = 2131363117;
      // The four image view checks starting here only confirm presence. A view of another type at
      // one of these IDs throws a ClassCastException.
      if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363117) != null) {
        id = 2131363118;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363118) != null) {
          id = 2131363170;
          if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363170) != null) {
            id = 2131363171;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363171) != null) {
              id = 2131363323;
              ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363323);
              if (layout1 != null) {
                id = 2131363350;
                ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363350);
                if (layout2 != null) {
                  id = 2131363376;
                  LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363376);
                  if (linearLayout != null) {
                    // The root is cast only after eight lookups have succeeded, so an earlier
                    // missing child is reported first. A root element that is not a
                    // LinearLayoutCompat throws a ClassCastException here.
                    LinearLayoutCompat rootView = (LinearLayoutCompat)view;
                    id = 2131364186;
                    // Some views here are cast to AppCompatTextView and others to plain TextView.
                    // Only existence is checked, but each cast still requires the matching type.
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131364186) != null) {
                      id = 2131364252;
                      if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131364252) != null) {
                        id = 2131364335;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131364335) != null) {
                          id = 2131364338;
                          TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364338);
                          if (textView != null) {
                            id = 2131364377;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131364377) != null) {
                              // This is the only successful return, after every lookup found a
                              // view.
                              return new FragmentDramaSettingBinding(rootView, layout1, layout2, linearLayout, textView);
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

    // This is reached only when some lookup returned null, and id is that lookup's ID.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
