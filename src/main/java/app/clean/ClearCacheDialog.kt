/*
 * Shows a checklist of five kinds of browsing data, with tabs, favicons and web storage ticked at
 * first. Confirm launches ClearCacheLoader in the dialog's lifecycle scope, which hands the ticked
 * items to ClearDataTask. A one-shot bus observer shows a toast when the task reports it is
 * finished.
 */
package app.clean

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics3.ClearFinishedEvent
import app.util2.ToastHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.base.BaseVmDialogFragment
import app.view.onClick
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogClearCacheBinding
import com.web.devbroodyy.max.browser.ui.mine.ClearCacheVM
import kotlinx.coroutines.launch

class ClearCacheDialog : BaseVmDialogFragment<DialogClearCacheBinding, ClearCacheVM>() {

    var adapter: ClearCacheAdapter? = null

    override fun setupViews() {
        // The ids are not used for clearing: ClearDataTask picks each step by comparing the label
        // with the same string resources, so labels must come from these resources.
        val list = listOf(
            ClearCacheItem(0, getString(R.string.clean_cookies), false),
            ClearCacheItem(1, getString(R.string.navigate_history), false),
            ClearCacheItem(2, getString(R.string.clean_tabs), true),
            ClearCacheItem(3, getString(R.string.clean_favicon), true),
            ClearCacheItem(4, getString(R.string.clean_webstorage), true),
        )
        // Confirm is enabled only while an item is ticked.
        adapter = ClearCacheAdapter(onItemSelected = { item, isChecked ->
            updateClearButtonState(adapter?.selectedItems)
        }).also {
            binding.itemList.adapter = it
        }
        adapter?.submitList(list)
        // Sets the confirm button for the preselected items before any box is ticked or unticked.
        updateClearButtonState(adapter?.selectedItems)
    }

    override fun initData() {
        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.onClick {
            // ClearDataTask posts ClearFinishedEvent once everything chosen is cleared: the toast
            // tells the user, and the observer goes with its one event.
            val finished = LiveEventBus.get<Any>(ClearFinishedEvent::class.java.name)
            // observeForever is not bound to the dialog's lifecycle, so the observer must remove
            // itself here or below.
            val observer = object : Observer<Any> {
                override fun onChanged(value: Any) {
                    finished.removeObserver(this)
                    ToastHelper.show(R.string.clear_data_done)
                }
            }
            // Registered before the work is launched, so it is in place when the task posts. If
            // the coroutine fails or is cancelled (for example when the dialog is destroyed),
            // completion removes the observer instead.
            finished.observeForever(observer)
            lifecycleScope.launch { ClearCacheLoader(this@ClearCacheDialog).run() }
                .invokeOnCompletion { cause -> if (cause != null) finished.removeObserver(observer) }
        }
    }

}
