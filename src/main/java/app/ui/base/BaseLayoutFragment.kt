package app.ui.base

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Fragment base of the tabs (WebFragment, bookmarks, short videos) and of list pages: the view
 * binding [VB] is inflated through its static inflate(LayoutInflater, ViewGroup, Boolean), the
 * view model [VM] comes from the fragment's ViewModelProvider, as BaseActivity does for activities.
 * Hooks, in order: [onViewCreated] (one argument), [setupViews], [initData].
 */
abstract class BaseLayoutFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    /** The binding while the view exists, else null. */
    var viewBinding: VB? = null
        private set

    /** The binding; only between onCreateView and onDestroyView. */
    val binding: VB
        get() = viewBinding ?: error("binding used outside the view's life")

    lateinit var viewModel: VM

    /** The view is created (and not yet destroyed). */
    val isViewReady: Boolean
        get() = viewBinding != null

    /** Whether the view is kept when the fragment is hidden (list pages may say no). */
    open val isCacheEnabled: Boolean = true

    private var cachedRoot: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[typeArgument<VM>(1)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cls = typeArgument<VB>(0)
        val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        @Suppress("UNCHECKED_CAST")
        val vb = inflate.invoke(null, inflater, container, false) as VB
        viewBinding = vb
        cachedRoot = vb.root
        return vb.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
        setupViews(view)
        initData()
    }

    /** After the view is made; the binding is set. */
    open fun onViewCreated(view: View) = Unit

    open fun setupViews(view: View) = Unit

    open fun initData() = Unit

    /** Back pressed while this tab shows; true when handled here. */
    open fun onBackPressed(): Boolean = false

    /** A picture of the tab for the tab switcher, or null. */
    open fun captureScreenshot(): Bitmap? = viewBinding?.root?.let { captureView(it) }

    /** Same as [captureScreenshot] (TabManager's name). */
    fun captureBitmap(): Bitmap? = captureScreenshot()

    /** Brings the tab's views up to date when it is shown again. */
    open fun refreshUi() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        cachedRoot = null
    }

    companion object {
        /** The view drawn into a bitmap of its size, or null when it has no size yet. */
        @JvmStatic
        fun captureView(view: View): Bitmap? {
            if (view.width <= 0 || view.height <= 0) return null
            return try {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                view.draw(Canvas(bitmap))
                bitmap
            } catch (e: Throwable) {
                null
            }
        }
    }
}

/** The class given as type argument [index] of the nearest generic superclass (the binding, the view model). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(index: Int): Class<T> {
    var cls: Class<*>? = javaClass
    while (cls != null && cls != Any::class.java) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            val arg = type.actualTypeArguments[index]
            if (arg is Class<*>) return arg as Class<T>
        }
        cls = cls.superclass
    }
    error("no type argument $index on ${javaClass.name}")
}
