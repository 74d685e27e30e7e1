package testenv

import android.view.View
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.RuntimeEnvironment
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before a test's application is set up, removes the windows that the test before it left open.
 * Work that a test starts on background threads can post to the main thread after the test; a
 * view of an old window would then lay out while Robolectric idles the main looper of the next
 * test before its application exists, and that test would fail in its setup.
 */
class LeftoverWindows : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (RuntimeEnvironment.application == null) return
        val monitor = runCatching { ActivityLifecycleMonitorRegistry.getInstance() }.getOrNull() ?: return
        val managers = Stage.values().flatMap { monitor.getActivitiesInStage(it) }.map { it.windowManager }
        // each activity's window manager keeps the window manager global of the test that made it
        val globals = managers.mapNotNull { field(it, "mGlobal") }.toSet()
        for (global in globals) {
            @Suppress("UNCHECKED_CAST")
            val views = ArrayList(field(global, "mViews") as List<View>)
            val remove = global.javaClass.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
            for (view in views) runCatching { remove.invoke(global, view, true) }
        }
    }

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
