package com.web.devbroodyy.max.browser.ui.base

import androidx.lifecycle.ViewModel

/**
 * The view model of screens and dialogs that keep no state of their own: it only fills the VM
 * type parameter of BaseActivity and BaseDialogFragment.
 */
open class SimpleViewModel : ViewModel()
