package shortplay

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bytedance.sdk.shortplay.api.PSSDK
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity

/**
 * Opens the drama player for drama [id] once the SDK says that it can play.
 */
class PlayStatusCallback(private val context: Context, private val id: Long) : PSSDK.PlayStatusListener {

    override fun onPlayStatus(playable: Boolean) {
        if (!playable) return
        val intent = Intent(context, DramaDetailActivity::class.java)
        intent.putExtra("PLAY_ENTITY_ID", id)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
