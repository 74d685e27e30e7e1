package app.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Dialog base of the app's dialogs, the dialog counterpart of BaseActivity: the view binding [VB]
 * is inflated through its static inflate(LayoutInflater, ViewGroup, Boolean) and the view model
 * [VM] comes from the dialog's ViewModelProvider. The window gets a transparent background, so the
 * layout draws its own card. Hooks, in order after the view is made: [initView] (also known as
 * [setupViews], [bindViews], [bindClickListeners]) and [initData].
 */
abstract class BaseDialogFragment<VB : ViewBinding, VM : ViewModel> : DialogFragment() {
    /** The binding; set in onCreateView. */
    lateinit var binding: VB

    /** The binding, or null before the view is made. */
    val viewBinding: VB?
        get() = if (this::binding.isInitialized) binding else null

    lateinit var viewModel: VM

    /** Same as [viewModel]. */
    val vm: VM
        get() = viewModel

    fun viewModel(): VM = viewModel

    /** Whether the dialog is wide (the layout's width) or wraps its content. */
    open val matchWidth: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[typeArgument<VM>(1)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cls = typeArgument<VB>(0)
        val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        @Suppress("UNCHECKED_CAST")
        binding = inflate.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupViews()
        bindViews()
        bindClickListeners()
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (matchWidth) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    open fun initView() = Unit

    open fun setupViews() = Unit

    open fun bindViews() = Unit

    open fun bindClickListeners() = Unit

    open fun initData() = Unit

    /** Shows the dialog under its class name unless it is already added. */
    open fun show(fm: FragmentManager) {
        if (isAdded || fm.isStateSaved) return
        show(fm, javaClass.simpleName)
    }

    /** Same as [show]. */
    fun showDialog(fm: FragmentManager) = show(fm)

    /** Same as [show]. */
    fun display(fm: FragmentManager) = show(fm)
}

/** The dialog base under the name LocationReqDialog and the wait dialogs use. */
abstract class BaseBindingDialog<VB : ViewBinding, VM : ViewModel> : BaseDialogFragment<VB, VM>()

/** The dialog base under the name the dialogs with their own view model use. */
abstract class BaseVmDialogFragment<VB : ViewBinding, VM : ViewModel> : BaseDialogFragment<VB, VM>()
