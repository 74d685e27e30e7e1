package com.web.devbroodyy.max.browser.file

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.media3.ui.PlayerView
import app.browser.work.ActivityRef

/**
 * The video player of the local video screen: a PlayerView that the screen's gestures drive.
 * While locked it ignores touches (the screen hides all controls but the lock button); with a
 * brightness control set, a vertical drag on the left half changes the screen's brightness.
 */
class GesturePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerView(context, attrs) {

    /** The play state to restore after a gesture paused playback; null when none is pending. */
    var restorePlayState: Boolean? = null

    var isLocked = false
        private set

    private var brightnessRef: ActivityRef? = null
    private var lastY = 0f
    private var draggingBrightness = false

    init {
        // The screen's overlay finds the controller by the app's own id for it.
        findViewById<android.view.View>(androidx.media3.ui.R.id.exo_controller)?.id = com.web.devbroodyy.max.browser.R.id.player_control_view
    }

    /** The controller stays shown, so the lock button (left visible by the screen) can unlock. */
    fun setLock(locked: Boolean) {
        isLocked = locked
        showController()
    }

    fun setBrightnessControl(ref: ActivityRef?) {
        brightnessRef = ref
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isLocked) return true
        val ref = brightnessRef ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                draggingBrightness = event.x < width / 2f
            }
            MotionEvent.ACTION_MOVE -> if (draggingBrightness && height > 0) {
                val window = ref.activity.window
                val params = window.attributes
                val current = if (params.screenBrightness < 0f) 0.5f else params.screenBrightness
                params.screenBrightness = (current + (lastY - event.y) / height).coerceIn(0.01f, 1f)
                window.attributes = params
                lastY = event.y
            }
        }
        return super.onTouchEvent(event)
    }
}
