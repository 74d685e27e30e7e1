package app.drama

import android.content.Intent
import android.view.View
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity
import com.web.devbroodyy.max.browser.ui.drama.controlsGroup
import com.web.devbroodyy.max.browser.ui.drama.DramaCollectVM
import app.data.DramaPlaying

/**
 * The drama player's buttons. Kind 2 shares the drama, 3 collects or uncollects it, 4 shows or
 * hides the controls (hidden again after a while), 5 goes back, 6 closes the ad card, 0 opens the
 * episode picker. Kind 1 (download) needs a screen that is not in the app yet and only keeps the
 * controls shown.
 */
class DetailClickListener(private val activity: DramaDetailActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = activity.binding
        when (kind) {
            2 -> {
                val play = activity.shortPlay ?: return
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, play.title.orEmpty())
                activity.startActivity(Intent.createChooser(send, null))
            }
            3 -> {
                activity.viewModel.toggleCollect()
                // The like is the drama's favourite: it goes to the favourites list (dramaplaying).
                val play = activity.shortPlay ?: return
                val item = DramaPlaying().apply { dramaId = play.id; title = play.title; cover = play.coverImage; totalEp = play.total }
                DramaCollectVM().collectDrama(item, activity.viewModel.collectData().value == true)
            }
            4 -> {
                activity.controlsVisible = !activity.controlsVisible
                binding.controlsGroup.visibility = if (activity.controlsVisible) View.VISIBLE else View.GONE
                activity.handler.removeCallbacks(activity.autoHideRunnable)
                if (activity.controlsVisible) activity.handler.postDelayed(activity.autoHideRunnable, AUTO_HIDE_MS)
            }
            0 -> DramaColumnDialog().show(activity.supportFragmentManager)
            5 -> activity.onBackPressed()
            6 -> {
                activity.adHidden = true
                activity.hideAds()
            }
            else -> {
                activity.handler.removeCallbacks(activity.autoHideRunnable)
                activity.handler.postDelayed(activity.autoHideRunnable, AUTO_HIDE_MS)
            }
        }
    }

    companion object {
        const val AUTO_HIDE_MS = 3000L
    }
}
