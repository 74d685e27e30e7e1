package dramalist

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity

/** Opens the drama player for [entity] once the SDK says that it can play (as PlayStatusCallback). */
class PlayCheckCallback(private val context: Context, private val entity: Any?) : PSSDK.PlayStatusListener {
    override fun onPlayStatus(playable: Boolean) {
        if (!playable) return
        val intent = Intent(context, DramaDetailActivity::class.java)
        (entity as? ShortPlay)?.let { intent.putExtra("PLAY_ENTITY_ID", it.id) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
