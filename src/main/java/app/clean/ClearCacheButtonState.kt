package app.clean

import com.web.devbroodyy.max.browser.databinding.DialogClearCacheBinding

fun ClearCacheDialog.updateClearButtonState(items: ArrayList<*>?) {
    // binding!! throws NullPointerException if this runs while binding is null.
    val viewBinding = binding!! as DialogClearCacheBinding
    // Both null and empty items disable btnConfirm.
    viewBinding.btnConfirm.isEnabled = !items.isNullOrEmpty()
}
