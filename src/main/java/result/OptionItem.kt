package result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One option of the scan result grid: its label and icon. */
data class OptionItem(@StringRes val label: Int, @DrawableRes val iconRes: Int)
