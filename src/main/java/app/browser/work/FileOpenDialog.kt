/*
 * Dialog that gives each of its five option views an AdAction click listener built from this
 * dialog and an index, and keeps a nullable MultiActionLambda as fileHandler.
 */
package app.browser.work

import com.web.devbroodyy.max.browser.databinding.DialogFileOpenBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import app.ui.base.BaseDialogFragment

class FileOpenDialog : BaseDialogFragment<DialogFileOpenBinding, SimpleViewModel>() {
    var fileHandler: MultiActionLambda? = null

    override fun initData() {}

    override fun bindClickListeners() {
        binding.run {
            // The indices do not follow the option names: thirdOption gets 0, fifthOption 1,
            // secondOption 2, fourthOption 3 and firstOption 4.
            this.thirdOption.setOnClickListener(AdAction(this@FileOpenDialog, 0))
            this.fifthOption.setOnClickListener(AdAction(this@FileOpenDialog, 1))
            this.secondOption.setOnClickListener(AdAction(this@FileOpenDialog, 2))
            this.fourthOption.setOnClickListener(AdAction(this@FileOpenDialog, 3))
            this.firstOption.setOnClickListener(AdAction(this@FileOpenDialog, 4))
        }
    }
}
