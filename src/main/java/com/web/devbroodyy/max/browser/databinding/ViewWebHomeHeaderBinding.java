/*
 * Builds the home page header view tree, whose root is a ConstraintLayout. inflate creates the
 * layout, then looks up 31 child views by ID in one fixed sequence and stops at the first one that
 * is absent. Of those views, 23 are passed to the constructor and kept as typed public fields; the
 * other 8 are only required to exist. A binding returned by inflate therefore has every field
 * non-null, while a missing child ends inflation with a NullPointerException naming that child's
 * resource. The suggestion list is also exposed under a second field that refers to the same
 * object.
 */
package com.web.devbroodyy.max.browser.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.web.devbroodyy.max.browser.ui.web.widget.FakeSearchInputBar;

import androidx.viewbinding.ViewBindings;

public final class ViewWebHomeHeaderBinding implements ViewBinding {
   /**
    * The inflated root itself, cast in inflate once the first six lookups succeed; getRoot returns
    * it.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ShapeableImageView avatarImage;

   @NonNull
   public final FrameLayout bottomContainer;

   /**
    * Set from the fourth ConstraintLayout lookup in inflate (bottomSection there). The number in
    * the name counts from zero, so clItem3 is the last of the four.
    */
   @NonNull
   public final ConstraintLayout clItem3;

   /**
    * Declared as a plain ImageView, so the cast in inflate accepts an ImageView or any subclass at
    * this ID.
    */
   @NonNull
   public final ImageView badgeImage;

   @NonNull
   public final AppCompatTextView actionText;

   @NonNull
   public final AppCompatImageView closeIcon;

   /**
    * Typed as plain View because inflate takes whatever view sits at this ID, without a cast.
    */
   @NonNull
   public final View divider;

   @NonNull
   public final ShapeableImageView logoImage;

   @NonNull
   public final AppCompatImageView menuIcon;

   @NonNull
   public final RelativeLayout searchContainer;

   /**
    * Found by the same ID that ViewWebHomeBinding uses for its searchBar field; each binding
    * searches only beneath its own root.
    */
   @NonNull
   public final FakeSearchInputBar searchBar;

   /**
    * Set from the second ConstraintLayout lookup in inflate (secondSection there).
    */
   @NonNull
   public final ConstraintLayout clItem1;

   /**
    * Holds the same object as shortcutList; both fields are assigned from one constructor
    * argument.
    */
   @NonNull
   public final RecyclerView suggestionList;

   /**
    * labelOne through labelSix come from the last six lookups in inflate, in that order. They
    * follow two TextView IDs that are only checked for presence.
    */
   @NonNull
   public final TextView labelOne;

   @NonNull
   public final TextView labelTwo;

   @NonNull
   public final TextView labelThree;

   @NonNull
   public final TextView labelFour;

   @NonNull
   public final TextView labelFive;

   @NonNull
   public final TextView labelSix;

   /**
    * Set from the third ConstraintLayout lookup in inflate (thirdSection there).
    */
   @NonNull
   public final ConstraintLayout clItem2;

   @NonNull
   public final AppCompatTextView subtitleText;

   @NonNull
   public final AppCompatTextView titleText;

   /**
    * Set from the first lookup in inflate (topSection there), which is also the first check that
    * can fail.
    */
   @NonNull
   public final ConstraintLayout clItem0;

   @NonNull
   public static ViewWebHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root gets no layout params from a container and is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewWebHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the parent supply layout params while keeping
      // the view detached; attaching is done separately below.
      View root = inflater.inflate(2131559247, parent, false);
      if (attachToParent) {
         // Reached only when attachToParent is true, which therefore requires a non-null parent;
         // with a null parent, addView is called on null and throws NullPointerException.
         parent.addView(root);
      }

      // ID of the view being looked up, reported if it is missing
      int missingId = 2131362549;
      // Each step sets missingId before its lookup and nests the next step inside the null check,
      // so the first absent view ends the chain with its ID still held. For example, if every view
      // through menuIcon is found but the first LinearLayout is not, missingId holds that
      // LinearLayout's ID when control falls through to the throw. A view of the wrong type at any
      // checked ID throws ClassCastException at its cast instead of being reported as missing.
      ConstraintLayout topSection = (ConstraintLayout)ViewBindings.findChildViewById(root, 2131362549);
      if (topSection != null) {
         missingId = 2131362550;
         ConstraintLayout secondSection = (ConstraintLayout)ViewBindings.findChildViewById(root, 2131362550);
         if (secondSection != null) {
            missingId = 2131362551;
            ConstraintLayout thirdSection = (ConstraintLayout)ViewBindings.findChildViewById(root, 2131362551);
            if (thirdSection != null) {
               missingId = 2131362552;
               ConstraintLayout bottomSection = (ConstraintLayout)ViewBindings.findChildViewById(root, 2131362552);
               if (bottomSection != null) {
                  missingId = 2131362693;
                  // No cast here, so any view type at this ID satisfies the check.
                  View divider = ViewBindings.findChildViewById(root, 2131362693);
                  if (divider != null) {
                     missingId = 2131362833;
                     FrameLayout bottomContainer = (FrameLayout)ViewBindings.findChildViewById(root, 2131362833);
                     if (bottomContainer != null) {
                        // The root cast happens mid-chain. A root that is not a ConstraintLayout
                        // throws ClassCastException here, before the remaining lookups run, so a
                        // later missing child would not be reported.
                        ConstraintLayout rootLayout = (ConstraintLayout)root;
                        missingId = 2131363175;
                        // This ID and the next one are only required to exist; the views found
                        // there are not kept.
                        if ((ShapeableImageView)ViewBindings.findChildViewById(root, 2131363175) != null) {
                           missingId = 2131363176;
                           if ((AppCompatImageView)ViewBindings.findChildViewById(root, 2131363176) != null) {
                              missingId = 2131363177;
                              ShapeableImageView avatarImage = (ShapeableImageView)ViewBindings.findChildViewById(root, 2131363177);
                              if (avatarImage != null) {
                                 missingId = 2131363178;
                                 ShapeableImageView logoImage = (ShapeableImageView)ViewBindings.findChildViewById(root, 2131363178);
                                 if (logoImage != null) {
                                    missingId = 2131363237;
                                    AppCompatTextView actionText = (AppCompatTextView)ViewBindings.findChildViewById(root, 2131363237);
                                    if (actionText != null) {
                                       missingId = 2131363238;
                                       AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(root, 2131363238);
                                       if (subtitleText != null) {
                                          missingId = 2131363240;
                                          AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(root, 2131363240);
                                          if (titleText != null) {
                                             missingId = 2131363255;
                                             ImageView badgeImage = (ImageView)ViewBindings.findChildViewById(root, 2131363255);
                                             if (badgeImage != null) {
                                                missingId = 2131363268;
                                                AppCompatImageView closeIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, 2131363268);
                                                if (closeIcon != null) {
                                                   missingId = 2131363269;
                                                   // Presence-only check. The closeIcon before it and
                                                   // the menuIcon after it are kept, but this view is
                                                   // not.
                                                   if ((AppCompatImageView)ViewBindings.findChildViewById(root, 2131363269) != null) {
                                                      missingId = 2131363277;
                                                      AppCompatImageView menuIcon = (AppCompatImageView)ViewBindings.findChildViewById(root, 2131363277);
                                                      if (menuIcon != null) {
                                                         missingId = 2131363348;
                                                         // Three LinearLayout IDs in a row are required but
                                                         // not stored; if any one is missing, inflation stops
                                                         // at that step.
                                                         if ((LinearLayout)ViewBindings.findChildViewById(root, 2131363348) != null) {
                                                            missingId = 2131363377;
                                                            if ((LinearLayout)ViewBindings.findChildViewById(root, 2131363377) != null) {
                                                               missingId = 2131363380;
                                                               if ((LinearLayout)ViewBindings.findChildViewById(root, 2131363380) != null) {
                                                                  missingId = 2131363863;
                                                                  RelativeLayout searchContainer = (RelativeLayout)ViewBindings.findChildViewById(root, 2131363863);
                                                                  if (searchContainer != null) {
                                                                     missingId = 2131363883;
                                                                     RecyclerView suggestionList = (RecyclerView)ViewBindings.findChildViewById(root, 2131363883);
                                                                     if (suggestionList != null) {
                                                                        missingId = 2131363901;
                                                                        FakeSearchInputBar searchBar = (FakeSearchInputBar)ViewBindings.findChildViewById(root, 2131363901);
                                                                        if (searchBar != null) {
                                                                           missingId = 2131364269;
                                                                           // Two TextView IDs are checked for presence only,
                                                                           // before the six labels that are kept.
                                                                           if ((TextView)ViewBindings.findChildViewById(root, 2131364269) != null) {
                                                                              missingId = 2131364270;
                                                                              if ((TextView)ViewBindings.findChildViewById(root, 2131364270) != null) {
                                                                                 missingId = 2131364271;
                                                                                 TextView labelOne = (TextView)ViewBindings.findChildViewById(root, 2131364271);
                                                                                 if (labelOne != null) {
                                                                                    missingId = 2131364272;
                                                                                    TextView labelTwo = (TextView)ViewBindings.findChildViewById(root, 2131364272);
                                                                                    if (labelTwo != null) {
                                                                                       missingId = 2131364276;
                                                                                       TextView labelThree = (TextView)ViewBindings.findChildViewById(root, 2131364276);
                                                                                       if (labelThree != null) {
                                                                                          missingId = 2131364368;
                                                                                          TextView labelFour = (TextView)ViewBindings.findChildViewById(root, 2131364368);
                                                                                          if (labelFour != null) {
                                                                                             missingId = 2131364371;
                                                                                             TextView labelFive = (TextView)ViewBindings.findChildViewById(root, 2131364371);
                                                                                             if (labelFive != null) {
                                                                                                missingId = 2131364385;
                                                                                                TextView labelSix = (TextView)ViewBindings.findChildViewById(root, 2131364385);
                                                                                                if (labelSix != null) {
                                                                                                   // Arguments follow the constructor's parameter
                                                                                                   // order: the four sections become clItem0 to clItem3
                                                                                                   // in lookup order, and every later argument maps to
                                                                                                   // the field of the same name.
                                                                                                   return new ViewWebHomeHeaderBinding(
                                                                                                      rootLayout,
                                                                                                      topSection,
                                                                                                      secondSection,
                                                                                                      thirdSection,
                                                                                                      bottomSection,
                                                                                                      divider,
                                                                                                      bottomContainer,
                                                                                                      avatarImage,
                                                                                                      logoImage,
                                                                                                      actionText,
                                                                                                      subtitleText,
                                                                                                      titleText,
                                                                                                      badgeImage,
                                                                                                      closeIcon,
                                                                                                      menuIcon,
                                                                                                      searchContainer,
                                                                                                      suggestionList,
                                                                                                      searchBar,
                                                                                                      labelOne,
                                                                                                      labelTwo,
                                                                                                      labelThree,
                                                                                                      labelFour,
                                                                                                      labelFive,
                                                                                                      labelSix
                                                                                                   );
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

      // Reached only when some lookup returned null, since every path where all lookups succeed
      // returns above. getResourceName turns the held ID into its resource name for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

  /* The shortcut grid under the name the shortcut drag reads it by. */
  @NonNull
  public final RecyclerView shortcutList;

   /**
    * Assigns fields without checks, so non-null fields are guaranteed only for bindings made by
    * inflate; a direct caller must pass non-null views itself.
    */
   public ViewWebHomeHeaderBinding(ConstraintLayout rootView, ConstraintLayout clItem0, ConstraintLayout clItem1,
         ConstraintLayout clItem2, ConstraintLayout clItem3, View divider, FrameLayout bottomContainer,
         ShapeableImageView avatarImage, ShapeableImageView logoImage, AppCompatTextView actionText,
         AppCompatTextView subtitleText, AppCompatTextView titleText, ImageView badgeImage, AppCompatImageView closeIcon,
         AppCompatImageView menuIcon, RelativeLayout searchContainer, RecyclerView suggestionList,
         FakeSearchInputBar searchBar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
         TextView labelFive, TextView labelSix) {
      this.rootView = rootView;
      this.clItem0 = clItem0;
      this.clItem1 = clItem1;
      this.clItem2 = clItem2;
      this.clItem3 = clItem3;
      this.divider = divider;
      this.bottomContainer = bottomContainer;
      this.avatarImage = avatarImage;
      this.logoImage = logoImage;
      this.actionText = actionText;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      this.badgeImage = badgeImage;
      this.closeIcon = closeIcon;
      this.menuIcon = menuIcon;
      this.searchContainer = searchContainer;
      this.suggestionList = suggestionList;
      this.searchBar = searchBar;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.labelSix = labelSix;
    // shortcutList is assigned the same argument as suggestionList, so both names refer to one
    // RecyclerView and changes through either are seen through the other.
    this.shortcutList = suggestionList;
   }

   @NonNull
   @Override
   public View getRoot() {
      // Returns the ConstraintLayout root, which inflate may already have added to parent when
      // attachToParent was true.
      return this.rootView;
   }
}
