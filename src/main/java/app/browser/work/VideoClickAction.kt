/*
 * Routes the local video screen's button taps and player results to VideoOpenActivity, one
 * VideoClickAction per kind, with the tapped view or player value passed to invoke. Each branch
 * reads or changes the activity's state: the player under videoPlayViewHolder, videoPath,
 * seekPosition, aspect and requestedOrientation. Every call returns Unit, whatever the kind.
 */
package app.browser.work

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.FileProvider
import androidx.media3.common.VideoSize
import app.player.AspectRatio
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import java.io.File

/**
 * The local video screen's buttons and player results, one a kind: 0 back, 1 floating window,
 * 2 mute, 3 open in another app, 4 the list sheet, 5 share, 6 close, 8 the prepared video's
 * details, 9 the video size (kept for the floating window), 10 portrait/landscape.
 */
class VideoClickAction(private val activity: VideoOpenActivity, private val kind: Int) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> {
                // The floating window needs the overlay permission; without it the settings page
                // for this app opens instead.
                if (Settings.canDrawOverlays(activity)) {
                    // The position is stored before startFloatingWindow and finishSuper run; it is
                    // 0 when no player exists.
                    activity.seekPosition = activity.videoPlayViewHolder.playHelper.player?.currentPosition ?: 0L
                    activity.startFloatingWindow()
                    activity.finishSuper()
                } else {
                    activity.startActivity(
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                    )
                }
            }
            2 -> {
                val player = activity.videoPlayViewHolder.playHelper.player
                if (player != null) {
                    // Only a volume of exactly 0 counts as muted. For example, a volume of 0.5 is
                    // set to 0 and the view becomes selected, and a volume of 0 is set to 1 and
                    // the view is unselected.
                    val muted = player.volume == 0f
                    player.volume = if (muted) 1f else 0f
                    (value as? View)?.isSelected = !muted
                }
            }
            3 -> {
                val file = File(activity.videoPath)
                FileOpenHelper.openFile(activity, FileOpenHelper.mimeOf(file), file)
            }
            4 -> activity.openVideoTabs()
            5 -> {
                val file = File(activity.videoPath)
                if (file.exists()) {
                    // The authority is the package name plus ".fileprovider". The read grant lets
                    // the chosen app open the content URI. A missing file shares nothing.
                    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                    val send = Intent(Intent.ACTION_SEND)
                        .setType(FileOpenHelper.mimeOf(file))
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivity(Intent.createChooser(send, null))
                }
            }
            6 -> activity.finish()
            8 -> {
                // The prepared video's title, when it has one.
                if (value is CharSequence && value.isNotEmpty()) activity.binding.titleText.text = value
            }
            9 -> {
                val size = value as? VideoSize
                // A size with zero width or height is skipped, so aspect keeps its earlier value.
                if (size != null && size.width > 0 && size.height > 0) {
                    activity.aspect = AspectRatio(size.width, size.height)
                }
            }
            else -> {
                // This branch handles kind 10 and any other kind not matched above. Any
                // orientation other than landscape, unspecified included, switches to landscape.
                activity.requestedOrientation =
                    if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
            }
        }
        return Unit
    }
}
