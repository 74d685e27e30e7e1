/*
 * Fragment base that passes both type parameters straight to BaseLayoutFragment and adds nothing.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding, VM : ViewModel> : BaseLayoutFragment<VB, VM>()
