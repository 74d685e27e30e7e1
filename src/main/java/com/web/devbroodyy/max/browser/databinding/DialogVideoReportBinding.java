/*
 * Inflates a report dialog whose root is a LinearLayout and exposes two labels, an edit field,
 * three inner LinearLayouts, a third label and one plain view. inflate looks up eight child IDs in
 * a fixed order and throws a NullPointerException naming the first one that is absent. The root is
 * exposed twice, as rootView and rootLayout, and both fields refer to the same object. getRoot
 * returns that shared root.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogVideoReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View childView;

  /**
   * rootView and rootLayout are separate parameters, but inflate passes the same object for both.
   * Code that changes one field's view therefore changes the other.
   */
  public DialogVideoReportBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull LinearLayout rootLayout, @NonNull EditText editText, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull TextView textView3, @NonNull View childView) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textView3 = textView3;
    this.childView = childView;
  }

  @NonNull
  public static DialogVideoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment is manual so the returned view is
    // the layout root. When attachToParent is true, parent must be non-null.
    View view = inflater.inflate(2131558881, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131362420);
    if (textView1 == null) {
      String resourceName = view.getResources().getResourceName(2131362420);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362427);
      if (textView2 == null) {
        String resourceName = view.getResources().getResourceName(2131362427);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
        // The root is cast before the remaining lookups. If the root element is not a
        // LinearLayout, a ClassCastException is thrown here, and a later missing child (edit
        // field, layouts, label, plain view) is never reported.
        LinearLayout rootLayout = (LinearLayout)view;
        // The lookup matches by ID only. If the view at this ID is not an EditText, the cast
        // throws a ClassCastException instead of taking the missing-view path.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131362713);
        if (editText == null) {
          String resourceName = view.getResources().getResourceName(2131362713);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
          LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363389);
          if (layout1 == null) {
            String resourceName = view.getResources().getResourceName(2131363389);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          } else {
            LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363395);
            if (layout2 == null) {
              String resourceName = view.getResources().getResourceName(2131363395);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
              LinearLayout layout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363427);
              if (layout3 == null) {
                String resourceName = view.getResources().getResourceName(2131363427);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              } else {
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364377);
                if (textView3 == null) {
                  String resourceName = view.getResources().getResourceName(2131364377);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                  // This result is kept as a plain View, so any widget type at this ID passes.
                  View childView = ViewBindings.findChildViewById(view, 2131364456);
                  if (childView == null) {
                    String resourceName = view.getResources().getResourceName(2131364456);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  } else {
                    // The same rootLayout object fills both the rootView and rootLayout
                    // parameters.
                    return new DialogVideoReportBinding(rootLayout, textView1, textView2, rootLayout, editText, layout1, layout2, layout3, textView3, childView);
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Returns rootView, which is the same object as rootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
