package app.ui.base

import android.view.View
import com.web.devbroodyy.max.browser.databinding.DialogCommonBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The app's two-button message dialog: a title, a description, a cancel (first) and a confirm
 * (second) button. Either button closes the dialog; confirm runs [onConfirm] (or, when that is
 * unset, a function given as [callback]), cancel runs [onCancel]. Texts left null keep the layout's.
 */
open class ConfirmDialog2 : BaseDialogFragment<DialogCommonBinding, SimpleViewModel>() {
    var titleText: CharSequence? = null
    var descText: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null

    /** Run on confirm when [onConfirm] is unset (a function, as VideoOpenActivity passes). */
    var callback: Any? = null

    var onConfirm: (() -> Any?)? = null
    var onCancel: (() -> Any?)? = null

    /** Same as [onConfirm]. */
    var confirmAction: (() -> Any?)?
        get() = onConfirm
        set(value) { onConfirm = value }

    /** Same as [onCancel]. */
    var dismissAction: (() -> Any?)?
        get() = onCancel
        set(value) { onCancel = value }

    /** Sets the title and the description. */
    fun setTexts(title: CharSequence?, desc: CharSequence?) {
        titleText = title
        descText = desc
        if (viewBinding != null) applyTexts()
    }

    /** Same as [setTexts]. */
    fun setTitle(title: CharSequence?, desc: CharSequence?) = setTexts(title, desc)

    /** Same as [setTexts]. */
    fun setContent(title: CharSequence?, desc: CharSequence?) = setTexts(title, desc)

    /** Sets the texts of the cancel (first) and confirm (second) buttons. */
    fun setButtons(cancel: CharSequence?, confirm: CharSequence?) {
        cancelText = cancel
        confirmText = confirm
        if (viewBinding != null) applyTexts()
    }

    override fun initView() {
        applyTexts()
        binding.firstButton.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        })
        binding.secondButton.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
            val confirm = onConfirm
            if (confirm != null) {
                confirm()
            } else {
                (callback as? Function0<*>)?.invoke()
            }
        })
    }

    private fun applyTexts() {
        titleText?.let { binding.firstText.text = it }
        descText?.let { binding.secondText.text = it }
        cancelText?.let { binding.firstButton.text = it }
        confirmText?.let { binding.secondButton.text = it }
    }
}
