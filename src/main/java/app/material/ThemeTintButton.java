/*
 * A radio button that can tint its button from three theme colors resolved through MaterialColors.
 * setUseMaterialThemeColors turns the tint on or off. On attach, the tint is re-applied when the
 * flag is set but no button tint is present. The tint list is built once per view from four state
 * sets and cached in materialTintList.
 */
package app.material;

import com.google.android.material.color.MaterialColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.widget.CompoundButtonCompat;

public final class ThemeTintButton extends AppCompatRadioButton {
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    // Possible states for tint list
    public static final int[][] stateTintStates =
            new int[][] {
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, // Checked
                new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, // Unchecked
                new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, // Disabled
                new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked} // Disabled
            };
            public ThemeTintButton(Context context, AttributeSet attrs) {
                super(context, attrs);
            }
        
            @Override
            public final void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Apply the theme tint only when no button tint has been set
                if (useMaterialThemeColors) {
                    if (CompoundButtonCompat.getButtonTintList(/* button= */ this) == null) {
                        setUseMaterialThemeColors(true);
                    }
                }
            }
        
            /**
             * Builds the tint list from the theme colors once and caches it.
             *
             * @return ColorStateList
             */
            private ColorStateList getMaterialThemeColorsTintList() {
                if (materialTintList == null) {
                    // The three attribute ids are resolved against this view's theme.
                    int checked = MaterialColors.getColor(this, 2130968882);
                    int disabled = MaterialColors.getColor(this, 2130968901);
        
                    int materialColorOnSurface = MaterialColors.getColor(this, 2130968924);
                    // An overlay alpha of 1.0 gives the checked state the full checked color over
                    // the base.
                    int checkedColor = MaterialColors.layer(disabled, checked, 1.0F);
                    // Unchecked is the on-surface color at 54% over the base.
                    int unChecked = MaterialColors.layer(disabled, materialColorOnSurface, 0.54f);
        
                    // Disabled
                    int disabledColor = MaterialColors.layer(disabled, materialColorOnSurface, 0.38f);
                    int disabledUnchecked = MaterialColors.layer(disabled, materialColorOnSurface, 0.38f);
        
                    int[] colors =
                            new int[] {
                                checkedColor, // Checked
                                unChecked, // Unchecked
                                disabledColor, // Disabled
                                disabledUnchecked, // Disabled
                            };
                    // Once built, the cached list is returned on every later call without
                    // resolving the theme colors again.
                    materialTintList = new ColorStateList(stateTintStates, colors);
                }
                return materialTintList;
            }
        
            /**
             * Sets or clears the theme-based button tint.
             */
            public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
                this.useMaterialThemeColors = useMaterialThemeColors;
                if (useMaterialThemeColors) {
                    CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
                } else {
                    // Passing null removes the button tint.
                    CompoundButtonCompat.setButtonTintList(this, /* tint= */ null);
                }
            }
        }
