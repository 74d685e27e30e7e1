/*
 * Handles the clear-cache dialog's buttons by constructor index. Index 0 dismisses the dialog; any
 * other index sends the adapter's selected items to ClearCacheVM.clearCache with a callback bound
 * to the same dialog.
 */
package app.clean

import android.view.View
import com.web.devbroodyy.max.browser.ui.mine.ClearCacheVM

class ClearCacheDialogClickListener(
    private val dialog: ClearCacheDialog,
    private val index: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (index) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                // 执行清理逻辑
                val selected = dialog.adapter?.selectedItems
                // A missing adapter yields null here and closes the dialog just like an empty
                // selection.
                if (selected.isNullOrEmpty()) {
                    // 没有选中可清理项，直接关闭
                    dialog.dismissAllowingStateLoss()
                    return
                }
                (dialog.viewModel() as ClearCacheVM).clearCache(selected, ClearCacheDialogCallback(dialog, 1))
            }
        }
    }
}
