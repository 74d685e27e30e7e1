/*
 * Handles one sync-settings callback per instance, chosen by index. Index 0 goes back, indices 1
 * to 4 each toggle one sync bit through the view model, and any other index takes the current bit
 * mask and sets the four row icons from it. The bit values 1, 2, 4 and 8 are the same ones
 * CacheCleaner tests before each sync step.
 */
package app.cache

import android.view.View
import com.web.devbroodyy.max.browser.databinding.ActivitySyncSettingBinding
import com.web.devbroodyy.max.browser.ui.mine.login.SyncSettingActivity
import com.web.devbroodyy.max.browser.ui.mine.login.SyncSettingVM

/**
 * index is fixed when the instance is built; value must be a View for indices 0 to 4 and an Int
 * otherwise, or the cast throws.
 */
class SyncSettingBinder(
    private val activity: SyncSettingActivity,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val v = value as View
                activity.onBackPressed()
            }
            1 -> {
                val v = value as View
                val b = activity.binding as ActivitySyncSettingBinding
                // setSyncFlag clears the bit of a selected row and sets it for an unselected one, so
                // passing the icon's current state toggles it. The icon is set from the mask in the
                // else branch.
                val isSelected = b.icon2.isSelected
                (activity.viewModel as SyncSettingVM).setSyncFlag(1, isSelected)
            }
            2 -> {
                val v = value as View
                val b = activity.binding as ActivitySyncSettingBinding
                val isSelected = b.icon3.isSelected
                (activity.viewModel as SyncSettingVM).setSyncFlag(2, isSelected)
            }
            // Index 3 pairs icon5 with bit 4 and index 4 pairs icon4 with bit 8, so icon numbers
            // don't follow bit order.
            3 -> {
                val v = value as View
                val b = activity.binding as ActivitySyncSettingBinding
                val isSelected = b.icon5.isSelected
                (activity.viewModel as SyncSettingVM).setSyncFlag(4, isSelected)
            }
            4 -> {
                val v = value as View
                val b = activity.binding as ActivitySyncSettingBinding
                val isSelected = b.icon4.isSelected
                (activity.viewModel as SyncSettingVM).setSyncFlag(8, isSelected)
            }
            else -> {
                // Example: mask 5 (bits 1 and 4) selects icon2 and icon5 and deselects icon3 and
                // icon4; bits above 8 are ignored.
                val v = value as Int
                val b = activity.binding as ActivitySyncSettingBinding
                b.icon2.isSelected = (v and 1) > 0
                val b2 = activity.binding as ActivitySyncSettingBinding
                b2.icon3.isSelected = (v and 2) > 0
                val b3 = activity.binding as ActivitySyncSettingBinding
                b3.icon5.isSelected = (v and 4) > 0
                val b4 = activity.binding as ActivitySyncSettingBinding
                b4.icon4.isSelected = (v and 8) > 0
            }
        }
    }
}
