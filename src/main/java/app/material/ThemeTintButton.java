package app.material;

import F.i_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import o.B_2;

import z0.b_2;

/**
 * Button that can swap its own button tint for one built from theme colors.
 */
public final class ThemeTintButton extends B_2 {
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
                    if (b_2.a(/* button= */ this) == null) {
                        // Goes through the setter so the cached list is built if needed and
                        // installed.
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
                // Built once and reused, so theme colors read here are not re-read later.
                if (materialTintList == null) {
                    int checked = i_2.p(2130968882, this );
                    int disabled = i_2.p(2130968901, this );
        
                    int materialColorOnSurface = i_2.p(2130968924, this);
                    int checkedColor = i_2.D(1.0F, materialColorOnSurface, checked);
                    int unChecked = i_2.D(0.54f, materialColorOnSurface, disabled);
        
                    // Disabled
                    int disabledColor = i_2.D(0.38f, materialColorOnSurface, disabled);
                    // Both disabled rows get the same color and differ only in which checked state
                    // they match.
                    int disabledUnchecked = i_2.D(0.38f, materialColorOnSurface, disabled);
        
                    // Must keep the same length and order as stateTintStates.
                    int[] colors =
                            new int[] {
                                checkedColor, // Checked
                                unChecked, // Unchecked
                                disabledColor, // Disabled
                                disabledUnchecked, // Disabled
                            };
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
                    b_2.c(this, getMaterialThemeColorsTintList());
                } else {
                    b_2.c(this, /* tint= */ null);
                }
            }
        }
