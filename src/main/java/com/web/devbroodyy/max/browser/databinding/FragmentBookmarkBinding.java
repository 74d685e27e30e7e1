/*
 * Inflates the bookmark screen with a ConstraintLayout root and runs thirteen child lookups in a
 * fixed order. It keeps nine references: the root plus a button, three inner layouts, an edit
 * field, an image view, a list and a text view. The other five found views are only checked for
 * presence. Instead of throwing after each lookup, inflate records the ID being tried in a local
 * variable, nests every check, and uses one throw at the end that names whichever ID failed.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment is done manually. attachToParent
    // true with a null parent throws at addView.
    View view = inflater.inflate(2131558895, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    // id is reassigned before each lookup, so when a check fails and control falls out of the
    // nested ifs, id holds the missing ID. Example: the button is found and id becomes 2131362520;
    // if that layout is absent, the next check fails and the throw reports 2131362520's resource
    // name.
    int id = 2131362467;
    Button button = (Button) ViewBindings.findChildViewById(view, 2131362467);
    if (button != null) {
      id = 2131362520;
      ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362520);
      if (layout1 != null) {
        id = 2131362535;
        // This check and the ones at 2131363129, 2131363246, 2131364170 and 2131364331 only
        // require the view to exist; nothing is stored from them.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362535) != null) {
          id = 2131362566;
          ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362566);
          if (layout2 != null) {
            id = 2131362567;
            ConstraintLayout layout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362567);
            if (layout3 != null) {
              id = 2131362716;
              AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131362716);
              if (editText != null) {
                id = 2131363129;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363129) != null) {
                  id = 2131363148;
                  AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363148);
                  if (imageView != null) {
                    id = 2131363246;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363246) != null) {
                      id = 2131363826;
                      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363826);
                      if (recyclerView != null) {
                        id = 2131364170;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131364170) != null) {
                          id = 2131364172;
                          TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364172);
                          if (textView != null) {
                            id = 2131364331;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131364331) != null) {
                              // This is the only successful exit, reached only after all thirteen
                              // lookups returned a view. Every null result falls through to the
                              // throw below.
                              return new FragmentBookmarkBinding((ConstraintLayout)view, button, layout1, layout2, layout3, editText, imageView, recyclerView, textView);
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

    // This is reached only after some lookup returned null, and id then names that lookup.
    String resName = ((View) view).getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  /**
   * The constructor does no null checks; the non-null guarantee comes from the inflate chain
   * above.
   */
  public FragmentBookmarkBinding(ConstraintLayout rootView, Button button, ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3, AppCompatEditText editText, AppCompatImageView imageView, RecyclerView recyclerView, TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
