/*
 * Gives every screen a common base: it builds the view binding and view model from the subclass's
 * generic arguments by reflection, pads the content for the system bars, and holds back work until
 * the activity is resumed. onCreate runs its steps in a fixed order: an API 26 orientation
 * workaround, then super.onCreate, binding inflate and setContentView, the view model lookup,
 * edge-to-edge with the insets listener, and finally the onCreated and onViewReady hooks. The
 * paused flag is set in onPause and cleared at the end of onResume, and it decides whether
 * runWhenResumed runs an action now or queues it for onResume. The companion's cutoutHeight is
 * shared by all instances and rewritten whenever one is attached to a window.
 */
package app.ui.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.DisplayCutout
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.util2.AppUtils
import app.util2.MmkvStore
import locale.LanguageUtil
import util.DateUtils
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * 统一 Activity 基类：
 * - ViewBinding 注入
 * - insets 适配
 *
 * binding 通过反射约定：泛型第一个参数必须是 ViewBinding 实现类，且提供 inflate(LayoutInflater) 静态方法。
 */
// 【1】抽象类，接收两个泛型：VB (视图绑定) 和 VM (视图模型)
abstract class BaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    open fun isHomeEnabled(): Boolean = true
    open fun isTitleEnabled(): Boolean = true
    /**
     * Runs last in onCreate, right after onCreated.
     */
    open fun onViewReady() = Unit

/**
 * Companion values are static, so a write from one activity is seen by every other instance.
 */
companion object {
        /** 由 onAttachedToWindow 根据刘海安全区计算 */
        var cutoutHeight = -1
        var fullscreenFlag = false
    }

@Throws(IllegalAccessException::class, InstantiationException::class)
    open fun onCreated(savedInstanceState: Bundle?) {
        // 给子类留的钩子，初始化时被调用
}

    // 【2】声明 ViewBinding，相当于以前的 findViewById
    lateinit var binding: VB
    // 【3】声明 ViewModel，用于存数据，屏幕旋转数据不会丢失
    lateinit var viewModel: VM

    /**
     * Created on first deferral. It is emptied before the queued actions run in onResume, and again in
     * onDestroy.
     */
    private val deferredActions: MutableList<() -> Any?> by lazy { mutableListOf() }

    /** The actions deferred to the next onResume (StartActivity clears them when it restarts its flow). */
    val pendingActions: MutableList<() -> Any?>
        get() = deferredActions

    /**
     * Set when runWhenResumed queues an action; onResume drains the queue only when this is true.
     */
    private var hasPendingActions = false

    /** 未暂停时立即执行，否则延迟到下一次 onResume 执行 */
    fun runWhenResumed(action: () -> Any?) {
        // paused starts false and is set only by onPause, so calls made during onCreate and
        // onStart run at once.
        if (!paused) {
            action()
        } else {
            hasPendingActions = true

            // The same function object is queued only once, while separately created lambdas each
            // stay in the queue.
            if (!deferredActions.contains(action)) {
                deferredActions.add(action)
            }
        }
    }

    /**
     * Final, so every activity gets the LanguageUtil-wrapped context; any throwable from the wrap
     * or the super call is printed and not rethrown.
     */
    final override fun attachBaseContext(newBase: Context) {
        try {
            super.attachBaseContext(LanguageUtil.wrap(newBase))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** 记录刘海安全区高度，且不小于 DateUtils.getStatusBarHeight() */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Below API 28 the shared value is left as it was, so it may still be -1 or hold another
        // activity's result.
        if (Build.VERSION.SDK_INT >= 28) {
            val displayCutout: DisplayCutout? = window.decorView.rootWindowInsets?.displayCutout
            val rects: List<Rect>? = displayCutout?.boundingRects
            // Uses the gap between the safe insets: top 80 and bottom 0 give 80. With no cutout or
            // no bounding rects it falls back to -1.
            cutoutHeight = if (displayCutout != null && rects != null && rects.size != 0) {
                abs(displayCutout.safeInsetBottom - displayCutout.safeInsetTop)
            } else {
                -1
            }
            val statusBarHeight = DateUtils.getStatusBarHeight()
            // Raises the value to at least the status bar height, so 80 becomes 96 on a 96 px bar,
            // and the -1 fallback is replaced whenever the bar height is larger.
            if (cutoutHeight < statusBarHeight) {
                cutoutHeight = statusBarHeight
            }
        }
    }

    // 【4】核心生命周期：页面创建时执行
    override fun onCreate(savedInstanceState: Bundle?) {
        // 保持屏幕常亮（不自动息屏）
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // ==========================================
        // Android 8.0 (API 26)：主题为透明或浮动时，清除固定的屏幕方向
        // ==========================================
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) { // 判断是不是 8.0

            // 反射调用系统内部方法，去判断当前主题是不是透明的
            val isTranslucentOrFloatingMethod: Method? = try {
                // Both this lookup and the styled-attribute read go through hidden platform
                // members; any failure is printed and treated as not translucent, so the
                // orientation is left alone.
                ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            // 如果找到了方法，就去检查一下
            val isTranslucentOrFloating = isTranslucentOrFloatingMethod?.let {
                try {
                    val ta = obtainStyledAttributes(
                        Class.forName("com.android.internal.R\$styleable").getField("Window").get(null) as IntArray
                    )
                    it.isAccessible = true
                    // The finally block recycles the TypedArray even when invoke throws;
                    // accessibility is reset below only on success.
                    val result = try { it.invoke(null, ta) as Boolean } finally { ta.recycle() }
                    it.isAccessible = false
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false

                }
            } ?: false

            // 如果主题是透明的，把 screenOrientation 改为 -1 (未指定)
            if (isTranslucentOrFloating) {
                try {
                    val f = Activity::class.java.getDeclaredField("mActivityInfo")
                    f.isAccessible = true
                    (f.get(this) as ActivityInfo).screenOrientation = -1
                    f.isAccessible = false
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        // super.onCreate comes after the orientation change above, so the platform's onCreate
        // already sees the cleared value.
        super.onCreate(savedInstanceState)

        // ==========================================
        // 【神级操作：反射加载 ViewBinding】
        // ==========================================

        // 1. 找泛型：通过反射(clazz.genericSuperclass)，找到第一个泛型(ViewBinding 实现类)的 Class 对象
        val parameterizedType = getTraceClass(javaClass = javaClass)
            ?: error("No viewbinding found")   // error() 相当于直接抛个 IllegalStateException
        // Needs the nearest generic superclass to list the binding class first and the view model
        // second, as concrete classes; a type variable in that position makes this cast throw
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val clazz = parameterizedType.actualTypeArguments[0] as Class<VB>    // as Class<VB>

        // 2. 调用 inflate：拿到 Class 后，反射调它的静态方法 inflate(layoutInflater)，把 XML 变成 View 对象
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        // getMethod throws NoSuchMethodException when the binding class has no public static
        // inflate(LayoutInflater).
        @Suppress("UNCHECKED_CAST")
        binding = method.invoke(null, layoutInflater) as VB  // 这一步生成了 binding，以后我就能直接用了

        // 3. 显示界面：调 setContentView 显示出来
        setContentView(binding.root)

        // ==========================================
        // 【神级操作：创建 ViewModel】
        // ==========================================

        // 1. 拿到存数据的容器 (ViewModelProvider)
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)

        // 2. 找泛型：通过反射，找到第二个泛型(ViewModel 实现类) 的 Class 对象
        val parameterizedType2 = getTraceClass(javaClass = javaClass)
            ?: error("No viewbinding found")
        // Repeats the same superclass walk and so finds the same type; index 1 is taken as the
        // view model class.
        @Suppress("UNCHECKED_CAST")
        val clazz2 = parameterizedType2.actualTypeArguments[1] as Class<VM>


        // 3. 用 get 拿 ViewModel
        // 如果之前创建过就返回旧的，如果没有就 new 一个新的

        val kClass: KClass<VM> = clazz2.kotlin
        // qualifiedName is null only for local and anonymous classes.
        // Key: "androidx.lifecycle.ViewModelProvider.DefaultKey:" + ViewModel 类全名
        val key =
            kClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        // The same store and key return the existing instance, so the view model outlives
        // configuration changes that keep the store.
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key,
            kClass
        )

        // Edge-to-edge drawing is why the listener below has to pad the root itself for the system
        // bars.
        enableEdgeToEdge()

        // 1. 获取根布局
        val root = binding.root

        // 2. 按系统栏区域给根布局设置内边距
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Insets are recorded even when applyInsets is false, so subclasses can read topInset
            // and bottomInset and pad their own views. For example, bars of 96 top and 48 bottom
            // with fitsBottom false give padding top 96, bottom 0.
            topInset = if (fitsTop()) systemBars.top else 0
            bottomInset = if (fitsBottom()) systemBars.bottom else 0
            if (applyInsets) {
                v.setPadding(systemBars.left, topInset, systemBars.right, bottomInset)
            }
            // Returned unconsumed, so child views still receive the same insets.
            insets
        }

        onCreated(savedInstanceState)

        onViewReady()

        // Clears the flag after creation; the queue is drained only once an action is deferred
        // later.
        hasPendingActions = false
    }

    /** 从 javaClass 向上查找第一个带泛型参数的父类 */
    private fun getTraceClass(javaClass: Class<*>): ParameterizedType? {
        // Walks up from the runtime class and stops at the first superclass written with type
        // arguments, so a class extending BaseAdActivity<X, Y> yields that type. Returns null if
        // none is found before Any.
        var clazz: Class<*>? = javaClass
        while (clazz != null && clazz != Any::class.java) {
            val genericSuperclass = clazz.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                return genericSuperclass
            }
            clazz = clazz.superclass
        }
        return null
    }

    /** 权限请求结果回调，子类可重写此方法 */
    open fun onPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) = Unit

    override fun onDestroy() {

        // Drops any actions still queued; touching the lazy list here creates it if it was never
        // used.
        deferredActions.clear()

        super.onDestroy()
    }

    /**
     * Set true in onPause and false only at the end of onResume, after queued actions have run.
     */
    var paused = false

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Final, so subclasses react through onPermissionResult, which runs before the handling below
     * for every request code.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionResult(requestCode, permissions, grantResults)
        if (requestCode == 1525) {
            // An empty result array is handled as a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppUtils.storageDeniedCallback?.invoke()

                // Updates a stored counter. With the stored flag set, the counter is reset to 1.
                // Otherwise 0 stays 0 unless the rationale should show, and any other count goes
                // up by one, so 2 becomes 3.
                if (MmkvStore.getBoolean("KNFpQahXgm", false)) {
                    MmkvStore.put(1, "tscRltnytT")
                } else {
                    val count = MmkvStore.getInt("tscRltnytT", 0)

                    if (count == 0) {
                        val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
                        if (shouldShow) {
                            MmkvStore.put(1, "tscRltnytT")
                        }
                    } else {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
                        MmkvStore.put(count + 1, "tscRltnytT")
                    }
                }
            } else {
                // Called only when the first result is granted; later entries are not checked.
                AppUtils.storageGrantedCallback?.invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasPendingActions) {
            hasPendingActions = false
            // The queue is copied and then cleared before the actions run. An action that calls
            // runWhenResumed while paused is still true is therefore queued again for the next
            // onResume, not run in this loop or lost.
            val actions = deferredActions.toList()
            deferredActions.clear()
            for (action in actions) {
                action()
            }
        }

        // Cleared last, so actions run in the loop above still see the activity as paused.
        paused = false
    }

    /** Same as [isFinishingOrDestroyed]; the name most callers use. */
    open fun isClosing(): Boolean = isFinishing || isDestroyed

    /** The binding as a plain ViewBinding, for callers that do not know its type. */
    open fun getViewBinding(): ViewBinding = binding

    /** The system-bar insets last applied to the content (the shared insets listener keeps them). */
    var topInset: Int = 0
    var bottomInset: Int = 0

    /** Whether the shared insets listener pads the content; [fitsTop]/[fitsBottom] say which edges. */
    open val applyInsets: Boolean = true

    /**
     * Read by the insets listener each time insets are dispatched, so overriding this or
     * fitsBottom changes which edges get padding.
     */
    open fun fitsTop(): Boolean = true

    open fun fitsBottom(): Boolean = true

    /** The binding and view model as functions, for callers written that way. */
    fun binding(): VB = binding
    fun viewModel(): VM = viewModel

    /** Same as [runWhenResumed]. (DramaDetailActivity has its own runOnResume.) */
    fun runAction(action: () -> Any?) = runWhenResumed(action)

    /** Runs [action] on the main thread after the current message. */
    fun postAction(action: () -> Any?) {
        // The closing check happens when the posted message runs, not when it is posted.
        window.decorView.post { if (!isClosing()) action() }
    }

    /** Height of the status bar in pixels. */
    val statusBarHeight: Int
        get() = DateUtils.getStatusBarHeight()

    fun setLightStatusBars(enabled: Boolean) = setLightStatusBar(enabled)

    fun isDestroyedOrFinishing(): Boolean {
        return isDestroyed || isFinishing
    }

    /**
     * 检查 Activity 是否已结束或已销毁
     * 用于在 Handler/Runnable 中避免 "Context is already destroyed" 或对空引用的操作
     */
    fun isFinishingOrDestroyed(): Boolean {
        return isFinishing || isDestroyed
    }

    fun setLightStatusBar(enabled: Boolean) {
        val window = getWindow()
        // API 30 and up use the insets controller; older versions go through
        // DateUtils.setLightStatusBar.
        if (Build.VERSION.SDK_INT >= 30) {
            if (enabled) {

                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            } else {
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
            }
        } else {
            DateUtils.setLightStatusBar(getWindow(), enabled)
        }
    }

    /** enabled 为 true 时显示状态栏和导航栏，否则隐藏并改为滑动临时显示 */
    fun setLightNavigationBar(enabled: Boolean) {
        val window = getWindow()
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)

        if (enabled) {
            insetsController.show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        } else {
            insetsController.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            // Only the hide path sets the swipe-to-show behavior; showing leaves whatever behavior
            // was set before.
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

}
