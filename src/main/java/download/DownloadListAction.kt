package download

import android.app.Activity
import android.content.Intent
import com.web.devbroodyy.max.browser.ui.download.DownloadHelpActivity

/** Taps of the downloads screen, one a kind: 8 the help link under the list (opens the download help). */
class DownloadListAction(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 8) activity.startActivity(Intent(activity, DownloadHelpActivity::class.java))
    }
}
