/*
 * Bottom-sheet dialog that stores one ChoiceCallback, reachable under three property names. It
 * wires the open text to ActionDispatcher action 18 and the content layout to ButtonClickHandler
 * 3. Each time the dialog starts, the sheet is forced fully expanded.
 */
package app.choice

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.web.devbroodyy.max.browser.databinding.DialogLocationPermissionBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import app.startup2.ActionDispatcher
import app.ui.base.BaseDialogFragment
import app.ui.handlers.ButtonClickHandler
import views.setOnClick

class LocationPermissionDialog : BaseDialogFragment<DialogLocationPermissionBinding, SimpleViewModel>() {
    var choiceCallback: ChoiceCallback? = null

    /** Other names of [choiceCallback]: the opener stores it as onConfirm, the "open" button runs it as callback. */
    var onConfirm: ChoiceCallback?
        get() = choiceCallback
        set(value) {
            choiceCallback = value
        }

    val callback: ChoiceCallback?
        get() = choiceCallback

    override fun initView() {}

    override fun initData() {
        // The binding is expected to exist once initData runs; if it is null, the !! throws.
        val binding = this.binding!! as DialogLocationPermissionBinding
        (binding.tvOpen).setOnClick(
            ActionDispatcher(this, 18)
        )
        (binding.contentLayout).setOnClickListener(
            ButtonClickHandler(
                3)
        )
    }

    override fun onStart() {
        super.onStart()
        // BottomSheetBehavior needs the sheet container, which is the parent of the fragment's
        // view. By onStart that view must be attached to a parent, or the !! throws.
        BottomSheetBehavior.from(
            (view?.parent as? View)!!
        ).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
