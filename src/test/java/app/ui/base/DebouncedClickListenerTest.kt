/*
 * Inflates an ItemDramaHotBinding row under a plain Application and checks that
 * DebouncedClickListener runs its action once for two back-to-back performClick calls.
 */
package app.ui.base

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import com.web.devbroodyy.max.browser.databinding.ItemDramaHotBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebouncedClickListenerTest {
    @Test
    fun repeatedClickOnAnInflatedRowRunsTheActionOnce() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The app theme is set before inflation, because the row is inflated from this context.
        context.setTheme(com.web.devbroodyy.max.browser.R.style.AppTheme)
        val row: TextView = ItemDramaHotBinding.inflate(LayoutInflater.from(context)).root as TextView
        var clicks = 0
        row.setOnClickListener(DebouncedClickListener { clicks++ })
        row.performClick()
        // No looper or clock advance separates the two clicks, so the count must stay at 1.
        row.performClick()
        assertEquals(1, clicks)
    }
}
