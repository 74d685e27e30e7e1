package app.focus

import android.app.Activity
import android.content.Intent
import com.web.devbroodyy.max.browser.ui.focus.FocusResultActivity

/**
 * The QR scanner's callbacks, one a kind: 1 a scanned code (its text; the result screen opens),
 * 2 the torch state changed, 3 the torch button, 4 the gallery button. Kinds 2 to 4 go to the
 * screen as a [FocusHost].
 */
class FocusCallback(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val text = value?.toString().orEmpty()
                if (text.isEmpty()) return
                val intent = Intent(activity, FocusResultActivity::class.java)
                // Links go as the default type (shown as a link), anything else as plain text.
                if (text.startsWith("http://", true) || text.startsWith("https://", true)) {
                    intent.putExtra("nPvwdfohDb", 1).putExtra("MOrQVOtOse", text)
                } else {
                    intent.putExtra("nPvwdfohDb", 0).putExtra("wgrmYlpban", text)
                }
                activity.startActivity(intent)
                activity.finish()
            }
            2 -> (activity as? FocusHost)?.updateTorchState(value as? Int ?: 0)
            3 -> (activity as? FocusHost)?.toggleTorch()
            else -> (activity as? FocusHost)?.openGallery()
        }
    }
}
