package app.download

import app.ui.base.BaseDialogFragment
import com.web.devbroodyy.max.browser.databinding.DialogRenameBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The rename dialog of a download: shows the name without its extension, and on confirm hands
 * the typed name (trimmed, not empty) to the callback given to [setup].
 */
class DownloadOptionsDialog : BaseDialogFragment<DialogRenameBinding, SimpleViewModel>() {

    private var initialName = ""
    private var onConfirm: (String) -> Any? = {}

    fun setup(initialName: String, onConfirm: (String) -> Any?) {
        this.initialName = initialName
        this.onConfirm = onConfirm
    }

    override fun initView() {
        binding.nameInput.setText(initialName)
        binding.nameInput.setSelection(initialName.length)
        binding.clearIcon.setOnClickListener { binding.nameInput.setText("") }
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnConfirm.setOnClickListener {
            val name = binding.nameInput.text.toString().trim()
            if (name.isNotEmpty()) {
                onConfirm(name)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData() {}
}
