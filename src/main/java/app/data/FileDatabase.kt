package app.data

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.collection.SimpleArrayMap
import app.file.FileCategory
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl
import crash.AnalyticsEventReceiver

/**
 * The local-file DAO (table FileData); its category column holds the FileCategory name.
 *
 * R8 merged two more roles into this class, which AdEventRelay reaches through it: the callback
 * wrapper of an AppCompat action mode ([context], [callback], [menuCache],
 * [getActionModeWrapper]) and the crash reporter's breadcrumb receiver ([onEvent]).
 */
class FileDatabase(@JvmField val database: BrowserDB_Impl?) : AnalyticsEventReceiver {
    fun categoryToString(category: FileCategory): String = category.name

    /** Action-mode role: the context the platform wrappers are made with. */
    @JvmField
    var context: Context? = null

    /** Action-mode role: the platform callback that gets the wrapped mode and menu. */
    @JvmField
    var callback: ActionMode.Callback? = null

    /** Action-mode role: one platform menu per support menu. */
    @JvmField
    val menuCache = SimpleArrayMap<Any?, Any?>()

    private val modeWrappers = ArrayList<Pair<androidx.appcompat.view.ActionMode, SupportActionModeWrapper>>()

    /** Action-mode role: the platform wrapper of [mode], made once per mode. */
    fun getActionModeWrapper(mode: androidx.appcompat.view.ActionMode): ActionMode {
        for ((wrapped, wrapper) in modeWrappers) {
            if (wrapped === mode) return wrapper
        }
        val wrapper = SupportActionModeWrapper(context!!, mode)
        modeWrappers.add(mode to wrapper)
        return wrapper
    }

    /** Breadcrumb role: the crash reporter keeps the last events as log lines. */
    override fun onEvent(name: String, params: Bundle) {
        Log.d("FirebaseCrashlytics", "event $name $params")
    }

    companion object {
        @JvmStatic
        fun categoryOf(value: String): FileCategory = FileCategory.valueOf(value)

        /** The same as [categoryOf]. */
        @JvmStatic
        fun toCategory(value: String): FileCategory = categoryOf(value)
    }
}
