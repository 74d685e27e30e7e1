/*
 * Draws a dimmed full-screen overlay with a ring cut around a target view, places a title and a
 * pill button above or below it, and routes taps. Every onDraw recomputes the ring from both
 * views' screen positions. The button rectangle it lays out is what onTouchEvent hit-tests, so a
 * tap before the first draw sees empty rectangles. Dismissal removes the view from its parent and
 * clears GuideManager's slot if it holds this view. It then notifies the listener, and a flag
 * keeps all of this from happening twice.
 */
package app.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

/**
 * A full-screen feature guide over [parent] (the window's decor view): the screen dims, a ring
 * around the [target]'s view lets it show through, and the title and button text sit beside it.
 * A tap on the ring or the button runs [listener]'s onTargetClick; any other tap closes the guide
 * when the target allows it ([GuideTarget.m]). [boundingParent] bounds where the texts go.
 */
@SuppressLint("ViewConstructor")
class GuideView(
    context: Context,
    private val parent: ViewGroup,
    private val boundingParent: ViewGroup?,
    private val target: GuideTarget,
    private val listener: GuideListener?
) : View(context) {

    /** Told of taps on the guide. */
    interface GuideListener {
        fun onTargetClick(view: GuideView)
        fun onOuterClick(view: GuideView)
        fun onDismissed(view: GuideView)
    }

    /** What the guide points at. */
    val guideTarget: GuideTarget
        get() = target

    private val density = resources.displayMetrics.density
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val buttonPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val buttonBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = RectF()
    private val button = RectF()
    private var dismissed = false

    init {
        // The CLEAR paint erases pixels within the view's own layer, so the hardware layer keeps
        // the cut-out confined to the guide's dim pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        dimPaint.color = color(target.g, Color.BLACK)
        // Alpha is clamped: c = 0.8 gives 204, and values outside 0..1 give 0 or 255.
        dimPaint.alpha = (255 * target.c.coerceIn(0f, 1f)).toInt()
        ringPaint.color = color(target.i, Color.WHITE)
        ringPaint.strokeWidth = 2 * density
        titlePaint.color = color(target.h, Color.WHITE)
        titlePaint.textSize = 18 * density
        buttonPaint.color = color(target.j, Color.WHITE)
        buttonPaint.textSize = 15 * density
        buttonBgPaint.color = color(target.k, Color.TRANSPARENT)
        isClickable = true
    }

    /**
     * A resource id of 0, or an id that fails to resolve, yields the fallback colour.
     */
    private fun color(res: Int, fallback: Int): Int =
        if (res == 0) fallback else try {
            ContextCompat.getColor(context, res)
        } catch (e: Exception) {
            fallback
        }

    override fun onDraw(canvas: Canvas) {
        locateTarget()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        // Using half the ring height as the corner radius makes the ends fully round, giving a
        // pill or a circle.
        val radius = ring.height() / 2
        if (target.l) canvas.drawRoundRect(ring, radius, radius, clearPaint)
        canvas.drawRoundRect(ring, radius, radius, ringPaint)
        val bounds = IntArray(2).also { (boundingParent ?: parent).getLocationOnScreen(it) }
        val margin = 16 * density
        // Text goes under the ring when the ring's centre is in the top half, otherwise above it.
        // With height 2000, a ring centred at 600 puts the title baseline at ring.bottom plus
        // margin plus text size.
        val below = ring.centerY() < height / 2
        // The left edge is the bounding parent's screen x plus the margin, and never less than the
        // margin itself.
        val textLeft = margin.coerceAtLeast(bounds[0].toFloat() + margin)
        val titleY = if (below) ring.bottom + margin + titlePaint.textSize else ring.top - margin - buttonPaint.textSize * 3
        canvas.drawText(target.title.toString(), textLeft, titleY, titlePaint)
        val buttonText = target.buttonText.toString()
        val buttonWidth = buttonPaint.measureText(buttonText) + margin * 2
        val buttonTop = titleY + margin
        // The button is the text width plus one margin on each side and one margin taller than the
        // text. It starts one margin below the title baseline.
        button.set(textLeft, buttonTop, textLeft + buttonWidth, buttonTop + buttonPaint.textSize + margin)
        canvas.drawRoundRect(button, button.height() / 2, button.height() / 2, buttonBgPaint)
        canvas.drawText(buttonText, button.left + margin, button.bottom - margin / 2 - buttonPaint.descent(), buttonPaint)
    }

    /** The ring: the target's bounds in this view, grown by the target's margin. */
    private fun locateTarget() {
        val own = IntArray(2).also { getLocationOnScreen(it) }
        val loc = IntArray(2).also { target.target.getLocationOnScreen(it) }
        val pad = target.d * density / 2
        val left = (loc[0] - own[0]).toFloat()
        val top = (loc[1] - own[1]).toFloat()
        ring.set(left - pad, top - pad, left + target.target.width + pad, top + target.target.height + pad)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP acts. Every event is consumed, so touches never reach views under the
        // guide, even after dismissal.
        if (event.action != MotionEvent.ACTION_UP || dismissed) return true
        when {
            ring.contains(event.x, event.y) || button.contains(event.x, event.y) -> listener?.onTargetClick(this)
            else -> {
                listener?.onOuterClick(this)
                if (target.m) dismiss()
            }
        }
        return true
    }

    /** Takes the guide off the screen and tells the listener once. */
    fun dismiss() {
        if (dismissed) return
        dismissed = true
        parent.removeView(this)
        if (GuideManager.activeGuide === this) GuideManager.activeGuide = null
        listener?.onDismissed(this)
    }
}
