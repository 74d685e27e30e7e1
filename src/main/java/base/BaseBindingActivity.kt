package base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity

/** BaseActivity with two hooks: [setupViews] when created, [loadData] when the view is ready. */
abstract class BaseBindingActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity<VB, VM>() {
    open fun setupViews(savedInstanceState: Bundle?) = Unit

    open fun loadData() = Unit

    /** Puts [text] into the page's search field (SearchActivity). */
    open fun setSearchText(text: String) = Unit

    override fun onCreated(savedInstanceState: Bundle?) {
        setupViews(savedInstanceState)
    }

    override fun onViewReady() {
        loadData()
    }
}
