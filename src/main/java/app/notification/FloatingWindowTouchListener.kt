/*
 * Lets a floating overlay window be dragged by touch, snaps it to the nearer left or right screen
 * edge on release, and treats a release with little movement as a tap that toggles the video
 * player's controller. The drag state lives on the service. DOWN records the window's start
 * position and raw touch point there, MOVE offsets the layout params from them, and UP/CANCEL
 * reads them again to pick the snap target and run the tap test. The `dragging` flag gates MOVE
 * and UP, so touches that begin on an interactive child are left to that child.
 */
package app.notification

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.util2.DisplayUtils
import com.web.devbroodyy.max.browser.notify.FloatingWindowService

class FloatingWindowTouchListener(
    val service: FloatingWindowService
) : View.OnTouchListener {
    /**
     * Pixel threshold applied to each axis separately: a release whose total movement from DOWN is
     * below it on both X and Y counts as a tap.
     */
    val touchSlop = DisplayUtils.dpToPx(20)
    /**
     * True only between a consumed DOWN and the next UP or CANCEL; while it is false, MOVE and UP
     * return false untouched.
     */
    var dragging = false
    /**
     * Keeps the running edge-snap animation so a new DOWN can cancel it before the user grabs the
     * window again.
     */
    private var snapAnim: ValueAnimator? = null

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Without layout params there is no position to change, so the event is declined.
        val params = service.layoutParams ?: return false
        if (event == null) return false

        val rawX = event.rawX
        val rawY = event.rawY

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val ix = rawX.toInt()
                val iy = rawY.toInt()
                // 如果按下点在可点击子控件上，让子控件处理点击
                if (service.isChildrenCheck) {
                    for (child in service.children) {
                        if (child.visibility != View.VISIBLE) continue
                        val loc = IntArray(2)
                        child.getLocationOnScreen(loc)
                        // Hit test in screen coordinates with inclusive edges. A visible,
                        // interactive child under the finger makes the listener return false, so
                        // the child receives the tap instead of a drag starting.
                        if (ix >= loc[0] && ix <= loc[0] + child.width &&
                            iy >= loc[1] && iy <= loc[1] + child.height &&
                            (child.isClickable || child.isLongClickable || child.isFocusable || child.hasOnClickListeners())
                        ) {
                            dragging = false
                            return false
                        }
                    }
                }
                // A snap still running would keep overwriting params.x from its update listener
                // during the new drag.
                snapAnim?.cancel()
                snapAnim = null
                // 记录起点
                service.startX = params.x
                service.startY = params.y
                service.downRawX = rawX
                service.downRawY = rawY
                dragging = true
                // 消费，保证收到 MOVE/UP
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                // Offsets are measured from the DOWN point rather than the previous MOVE, so
                // rounding never accumulates. For example, startX 100, down rawX 300 and current
                // rawX 345.6 give x = 145.
                val dx = (rawX - service.downRawX).toInt()
                val dy = (rawY - service.downRawY).toInt()
                params.x = service.startX + dx
                params.y = service.startY + dy
                // Layout update failures are swallowed so a drag frame never throws out of the
                // touch handler.
                try { service.wm.updateViewLayout(service.view, params) } catch (e: Exception) {}
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false

                val screenWidth = service.resources.displayMetrics.widthPixels
                val viewW = params.width
                val centerX = params.x + viewW / 2

                // The window's centre decides the edge. With width 200 on a 1080-pixel screen, x =
                // 400 gives centre 500 < 540, so it slides to 0; x = 500 gives centre 600, so it
                // slides to 880, flush right. Only x changes; y stays where it was dropped.
                val dest = if (centerX < screenWidth / 2) 0 else (screenWidth - viewW)
                // Total movement since DOWN, used only by the tap test below; the snap animation
                // starts either way.
                val moved = Math.abs(rawX - service.downRawX).toInt()
                val movedY = Math.abs(rawY - service.downRawY).toInt()

                // Animates x from its current value to the chosen edge over 250 ms with
                // deceleration, pushing every frame to the window manager.
                val anim = ValueAnimator.ofInt(params.x, dest)
                anim.duration = 250
                anim.interpolator = DecelerateInterpolator()
                anim.addUpdateListener { animation ->
                    params.x = animation.animatedValue as Int
                    try { service.wm.updateViewLayout(service.view, params) } catch (e: Exception) {}
                }
                snapAnim = anim
                anim.start()

                // 判定是否为点击
                if (moved < touchSlop && movedY < touchSlop) {
                    // 不是拖拽，当作点击处理
                    val playerView = service.videoPlayViewHolder.playHelper.playerView
                    // A tap toggles the controller and then schedules its automatic hiding.
                    if (playerView.isControllerFullyVisible) playerView.hideController() else playerView.showController()
                    service.videoPlayViewHolder.scheduleHideControls()
                }

                // 我们自己处理了松手，不让其它 listener 再处理
                return true
            }
        }
        // Any other action, such as a second pointer going down, is not handled.
        return false
    }
}
