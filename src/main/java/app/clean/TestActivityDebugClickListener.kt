/*
 * Handles a second set of test-screen buttons by constructor index. Indices 0 to 3 each flip one
 * boolean in MmkvStore and show the new value on their button. Any other index launches
 * FocusResultActivity with mode value 3 and a URL extra.
 */
package app.clean

import android.content.Intent
import android.view.View
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.databinding.ActivityTestBinding
import com.web.devbroodyy.max.browser.ui.focus.FocusResultActivity
import com.web.devbroodyy.max.browser.ui.mine.TestActivity
import com.web.devbroodyy.max.browser.ui.mine.preloadInsertButton

class TestActivityDebugClickListener(
    private val activity: TestActivity,
    private val index: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (index) {
            0 -> {
                // A missing key reads false here, so the first click stores true.
                val result = !MmkvStore.getBoolean("RJGAzhFvwJ", false)
                MmkvStore.put(result, "RJGAzhFvwJ")
                (activity.binding as ActivityTestBinding).button5.text =
                    "just open:${result}"
            }

            1 -> {
                val result = !MmkvStore.getBoolean("elouVwUdOt", false)
                MmkvStore.put(result, "elouVwUdOt")
                (activity.binding as ActivityTestBinding).preloadInsertButton.text =
                    "preload insert:${result}"
            }

            2 -> {
                val result = !MmkvStore.getBoolean("ykPRcuOWYJ", false)
                MmkvStore.put(result, "ykPRcuOWYJ")
                (activity.binding as ActivityTestBinding).button2.text =
                    "delay insert:${result}"
            }

            3 -> {
                // The default here is true, unlike the others, so with the key missing the first
                // click stores false and shows "news start show:false".
                val result = !MmkvStore.getBoolean("BqHbOTpcqc", true)
                MmkvStore.put(result, "BqHbOTpcqc")
                (activity.binding as ActivityTestBinding).button3.text =
                    "news start show:${result}"
            }

            else -> {
                // Index 4 and above, or any negative index, reaches this launch.
                val intent = Intent(activity, FocusResultActivity::class.java).apply {
                    putExtra("nPvwdfohDb", 3)
                    putExtra("sGLXIszjPH", "https://www.baidu.com")
                }
                activity.startActivity(intent)
            }
        }
    }
}
