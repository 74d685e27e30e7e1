/*
 * Inflates the push-test layout, a ScrollView holding fourteen TextViews, and exposes each as a
 * final field named after its id. The full inflate method optionally adds the root to a parent and
 * then looks up the fourteen ids one by one. The first absent id stops the sequence and is
 * reported in a NullPointerException. Otherwise the constructor receives the root, cast to
 * ScrollView, and all fourteen views. The short overload uses the same path with no parent.
 */
package com.web.devbroodyy.max.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.web.devbroodyy.max.browser.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPushTestBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Field names equal the layout ids. The set runs from textView10 to textView18 and from
   * textView2 to textView6, so textView1 and textView7 to textView9 have no field here.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Every parameter after the root is a TextView, so the compiler cannot catch a swapped pair. The
   * call in inflate passes them in exactly this declared order.
   */
  public ActivityPushTestBinding(@NonNull ScrollView rootView,
                                 @NonNull TextView textView10, @NonNull TextView textView11,
                                 @NonNull TextView textView12, @NonNull TextView textView13,
                                 @NonNull TextView textView14, @NonNull TextView textView15,
                                 @NonNull TextView textView16, @NonNull TextView textView17,
                                 @NonNull TextView textView18, @NonNull TextView textView2,
                                 @NonNull TextView textView3, @NonNull TextView textView4,
                                 @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, which the caller must add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushTestBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_push_test, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      // Because the root is added first, a later missing view leaves it attached.
      parent.addView(root);
    }
    // id always holds the last id tried, so the error names the view whose lookup failed.
    int id;
    // Lookups run from 10 to 18 and then from 2 to 6, which is not numeric order. When two views
    // are missing, the earlier one in this sequence is reported. For example, with textView3 and
    // textView15 both absent, the message names textView15.
    missingId: {
      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast needs a ScrollView, or a subclass, as the layout's top element. The arguments
      // follow the constructor, from textView10 first to textView6 last.
      return new ActivityPushTestBinding((ScrollView) root, textView10, textView11,
              textView12, textView13, textView14, textView15, textView16, textView17, textView18,
              textView2, textView3, textView4, textView5, textView6);
    }
    // The resource name is in package:type/entry form, so a missing textView6 gives a message
    // ending in "id/textView6".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
