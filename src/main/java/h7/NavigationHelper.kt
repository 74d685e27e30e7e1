package h7

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageActivity

/** Opens the app's tool screens from the home page. */
object NavigationHelper {
    /** Key of the extra that says where the cleaner was opened from (read by its end screen). */
    const val EXTRA_SOURCE = "KEY_END_FLOW_SOURCE"

    /** Opens the junk cleaner; [source] names the entry (an EndFlowSource value). */
    @JvmStatic
    fun openGarbage(activity: AppCompatActivity, source: Any?) {
        val intent = Intent(activity, GarbageActivity::class.java)
        intent.putExtra(EXTRA_SOURCE, source?.toString())
        activity.startActivity(intent)
    }
}
