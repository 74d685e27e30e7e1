package app.focus

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
                // Links go as the default type (shown as a link); Wi-Fi (3, the code), e-mail
                // (2, address and subject) and phone (4, the number) as their own; anything else as
                // plain text.
                val mail = text.substringAfter(':').substringBefore('?')
                val mailQuery = text.substringAfter('?', "").split('&')
                when {
                    text.startsWith("http://", true) || text.startsWith("https://", true) ->
                        intent.putExtra("nPvwdfohDb", 1).putExtra("MOrQVOtOse", text)
                    text.startsWith("WIFI:", true) -> intent.putExtra("nPvwdfohDb", 3).putExtra("sGLXIszjPH", text)
                    text.startsWith("MATMSG:", true) && field(text, "TO") != null ->
                        intent.putExtra("nPvwdfohDb", 2).putExtra("ljchsuQIpb", field(text, "TO")).putExtra("LOycZzMwtK", field(text, "SUB"))
                    text.startsWith("mailto:", true) && mail.isNotEmpty() -> intent.putExtra("nPvwdfohDb", 2)
                        .putExtra("ljchsuQIpb", Uri.decode(mail))
                        .putExtra("LOycZzMwtK", mailQuery.firstOrNull { it.startsWith("subject=", true) }?.let { Uri.decode(it.substring(8)) })
                    text.startsWith("tel:", true) && text.length > 4 ->
                        intent.putExtra("nPvwdfohDb", 4).putExtra("sGLXIszjPH", text.substring(4))
                    else -> intent.putExtra("nPvwdfohDb", 0).putExtra("wgrmYlpban", text)
                }
                activity.startActivity(intent)
                activity.finish()
            }
            2 -> (activity as? FocusHost)?.updateTorchState(value as? Int ?: 0)
            3 -> (activity as? FocusHost)?.toggleTorch()
            else -> (activity as? FocusHost)?.openGallery()
        }
    }

    /** The value of [key] in a "MATMSG:TO:a@b;SUB:hi;;" text (backslash escapes undone). */
    private fun field(text: String, key: String): String? =
        text.substringAfter(':').split(Regex("(?<!\\\\);"))
            .firstOrNull { it.startsWith("$key:", true) }
            ?.substring(key.length + 1)?.replace(Regex("\\\\(.)"), "$1")?.takeIf { it.isNotEmpty() }
}
