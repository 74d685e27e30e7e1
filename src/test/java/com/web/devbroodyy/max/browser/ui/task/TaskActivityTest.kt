package com.web.devbroodyy.max.browser.ui.task

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The task manager (issue 8 job 5): the running user apps, and a tap sends the user to stop one. */
@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    private fun app(name: String, flags: Int) = PackageInfo().apply {
        packageName = "org.example.$name"
        applicationInfo = ApplicationInfo().apply {
            packageName = "org.example.$name"
            this.flags = flags
            nonLocalizedLabel = name
        }
    }

    @Test
    fun theRunningUserAppsAreListedAndATapOpensTheirSettings() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        pm.installPackage(app("Notes", 0))
        pm.installPackage(app("Stopped", ApplicationInfo.FLAG_STOPPED))
        pm.installPackage(app("Phone", ApplicationInfo.FLAG_SYSTEM))

        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        var rows: List<TextView> = emptyList()
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end && list.visibility != View.VISIBLE) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }.filter { it.text.isNotEmpty() }
        assertEquals(listOf("Notes"), rows.map { it.text.toString() })
        assertEquals("1", activity.binding.firstText.text.toString())

        rows[0].performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertNotNull(settings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings!!.action)
        assertEquals("package:org.example.Notes", settings.data.toString())
        // The row stays, shown as stopped.
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 2000)
        val notes = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.toString() == "Notes" }
        assertEquals(0.4f, notes.alpha, 0.01f)
    }
}
