/*
 * Styles and handles taps on a clickable text span whose behaviour depends on kind. Kind 0 treats
 * target as a ReportAdsSiteDialog and opens WebActivity from that dialog's activity. Any other
 * kind treats target as a GarbageEndActivity and passes it to AppUtils.runWithCallbacks. Both
 * onClick and updateDrawState cast target in the same way, so a target of the wrong type for its
 * kind throws ClassCastException.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.anim.CleanDialogAction
import app.anim.CleanDialogConfig
import app.flow.EndFlowSource
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageEndActivity
import com.web.devbroodyy.max.browser.ui.start.WebActivity

class ClickableLinkSpan(val target: Any, val kind: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val dlg = target as ReportAdsSiteDialog
                val ctx: Context? = dlg.activity
                if (ctx != null) {
                    WebActivity.launched = true
                    // The extras hold a fixed page address and a false flag under the keys
                    // WebActivity reads. The launch is skipped when the dialog is no longer
                    // attached to an activity.
                    val intent = Intent(ctx, WebActivity::class.java).apply {
                        putExtra("kQFScjjLwp", "https://browser.example/privacy-policy.html")
                        putExtra("GyNFeQMJIX", false)
                    }
                    ctx.startActivity(intent)
                }
            }
            else -> {
                val act = target as GarbageEndActivity
                val source = EndFlowSource.CLEAN_END
                AppUtils.runWithCallbacks(
                    act,
                    CleanDialogConfig(act, source, true),
                    CleanDialogAction(false, act, source, true)
                )
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                // super runs first and applies the default link color and underline, and the
                // assignments below then override them. If the dialog has no context, the default
                // link style stays.
                super.updateDrawState(ds)
                val dlg = target as ReportAdsSiteDialog
                val ctx: Context? = dlg.context
                ctx?.let {
                    ds.color = it.getColor(R.color.app_bg1)
                    ds.isUnderlineText = true
                }
            }
            else -> {
                super.updateDrawState(ds)
                val act = target as GarbageEndActivity
                ds.isUnderlineText = true
                ds.color = androidx.core.content.ContextCompat.getColor(act, R.color.clean_link_color)
            }
        }
    }
}
