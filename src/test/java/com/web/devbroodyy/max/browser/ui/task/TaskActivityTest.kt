/*
 * The tests install fake packages in Robolectric's package manager, then open TaskActivity and
 * check which apps it lists, what tapping a row starts and what closing the screen starts. The
 * list fills from work on real threads. The test therefore loops, idling the main looper and
 * sleeping, until the RecyclerView turns visible or 20 seconds of wall time pass. It then lays the
 * list out by hand so that rows exist to read and click.
 */
package com.web.devbroodyy.max.browser.ui.task

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.task.TaskViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemTaskAppBinding
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.web.devbroodyy.max.browser.R

/** The task manager: the running user apps, a tap sends the user to stop one, closing shows the end screen. */
@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    /**
     * Builds an installable PackageInfo whose package name and label come from name; flags lets a
     * package be marked stopped or system.
     */
    private fun app(name: String, flags: Int) = PackageInfo().apply {
        packageName = "org.example.$name"
        applicationInfo = ApplicationInfo().apply {
            packageName = "org.example.$name"
            this.flags = flags
            nonLocalizedLabel = name
        }
    }

    /** The app rows (app.task.TaskAdapter's type 1) on screen. */
    private fun appRows(list: RecyclerView) =
        (0 until list.childCount).mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as TaskViewHolder).binding as? ItemTaskAppBinding }

    @Test
    fun theRunningUserAppsAreListedAndATapOpensTheirSettings() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        // Of these three, only the plain one is expected in the list, so packages flagged stopped
        // or system are both left out.
        pm.installPackage(app("Notes", 0))
        pm.installPackage(app("Stopped", ApplicationInfo.FLAG_STOPPED))
        pm.installPackage(app("Phone", ApplicationInfo.FLAG_SYSTEM))

        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        // A wall-clock deadline, because the loading thread runs in real time; the loop ends
        // without failing, and the assertions below catch a list that never appeared.
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end && list.visibility != View.VISIBLE) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        // Measuring and laying out at 1080×2000 creates the row holders that appRows reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val rows = appRows(list)
        assertEquals(listOf("Notes"), rows.map { it.title.text.toString() })
        // firstText shows the number of listed apps: one, for Notes alone.
        assertEquals("1", activity.binding.firstText.text.toString())

        // A tap opens the system app-details page for the row's package, using a package: URI, and
        // shows the stop hint as a toast.
        rows[0].root.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertNotNull(settings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings!!.action)
        assertEquals("package:org.example.Notes", settings.data.toString())
        assertEquals(activity.getString(R.string.task_stop_hint), ShadowToast.getTextOfLatestToast())
        // The row stays, shown as stopped.
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 2000)
        val notes = appRows(list).first { it.title.text.toString() == "Notes" }
        // A row marked as stopped stays in the list, drawn at alpha 0.4.
        assertEquals(0.4f, notes.root.alpha, 0.01f)
        // Closing it then opens the end screen with the count stopped.
        activity.binding.imageView.performClick()
        val endScreen = shadowOf(activity).nextStartedActivity
        assertEquals(TaskEndActivity::class.java.name, endScreen.component?.className)
        assertEquals(1, endScreen.getIntExtra(TaskEndActivity.EXTRA_STOPPED, 0))
    }
}
