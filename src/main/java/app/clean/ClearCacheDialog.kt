package app.clean

import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseVmDialogFragment
import app.view.onClick
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogClearCacheBinding
import com.web.devbroodyy.max.browser.ui.mine.ClearCacheVM
import kotlinx.coroutines.launch

class ClearCacheDialog : BaseVmDialogFragment<DialogClearCacheBinding, ClearCacheVM>() {

    var adapter: ClearCacheAdapter? = null

    override fun setupViews() {
        // ClearDataTask picks the work for each item by comparing its label with these same string
        // resources, so the labels must stay in step.
        val list = listOf(
            ClearCacheItem(0, getString(R.string.clean_cookies), false),
            ClearCacheItem(1, getString(R.string.navigate_history), false),
            ClearCacheItem(2, getString(R.string.clean_tabs), true),
            ClearCacheItem(3, getString(R.string.clean_favicon), true),
            ClearCacheItem(4, getString(R.string.clean_webstorage), true),
        )
        adapter = ClearCacheAdapter(onItemSelected = { item, isChecked ->
        }).also {
            binding.itemList.adapter = it
        }
        adapter?.submitList(list)
    }

    override fun initData() {
        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.onClick {
            // The loader runs in the dialog's lifecycle scope, so it is cancelled if the dialog is
            // destroyed first.
            lifecycleScope.launch { ClearCacheLoader(this@ClearCacheDialog).run() }
        }
    }

}
