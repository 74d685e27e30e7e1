package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`): starts the app as a user does, through
 * the launcher activity that the manifest names, answers the prompts that it shows, follows it to the
 * screen that it opens, prints the views and texts on that screen and saves a screenshot to
 * target/start-screen.png. The app's server is the replacement in stubs/, started first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun start() {
        val server = app.api.server.BackendServer.startForApp()
        println("start: server replacement at ${server.url}")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Activity? = null
        var hops = 0
        while (intent != null && hops++ < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            println("start: ${type.name}")
            activity = Robolectric.buildActivity(type, intent).setup().get()
            idle(3)
            shadowOf(activity).lastRequestedPermission?.let {
                println("start: permission asked ${it.requestedPermissions.joinToString()}, granted")
                activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                    IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            idle(6)
            intent = nextScreen(activity)
            if (intent == null) {
                // a screen that waits for the user (the first-launch guide): tap its main button
                val id = activity.resources.getIdentifier("button", "id", activity.packageName)
                val button = activity.findViewById<View>(id)
                if (button != null && button.isShown) {
                    println("start: tapped \"${(button as? TextView)?.text}\"")
                    button.performClick()
                    idle(3)
                    intent = nextScreen(activity)
                }
            }
        }
        val shown = activity!!
        println("start: on screen ${shown.javaClass.name}")
        val root = shown.window.decorView
        print(root, 0)
        val unsized = ArrayList<View>().also { clickableWithoutSize(root, it) }
        println("start: clickable views without size: ${unsized.size}")
        unsized.forEach { println("  " + describe(it)) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot ${file.absolutePath}")
    }

    /** The next screen that [activity] opened; other intents (system screens) are printed and passed over. */
    private fun nextScreen(activity: Activity): Intent? {
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return null
            if (next.component != null) return next
            println("start: system screen asked: $next")
        }
    }

    private fun describe(view: View): String {
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        return view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        println("  ".repeat(depth) + describe(view))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    /** The shown views that take a tap but have no width or height, so that a person can't see or tap them. */
    private fun clickableWithoutSize(view: View, into: MutableList<View>) {
        if (view.visibility != View.VISIBLE) return
        if ((view.isClickable || view.isLongClickable) && (view.width == 0 || view.height == 0)) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) clickableWithoutSize(view.getChildAt(i), into)
    }
}
