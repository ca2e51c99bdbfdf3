/*
 * Remembers where the finger went down and, on each move or lift, compares the current point with
 * it. Ties between the axes count as vertical.
 */
package gestures

import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns the touch events it is given into swipes along the axis the finger moved most; a movement shorter than
 * [SWIPE_THRESHOLD] pixels is no swipe.
 */
class SwipeDetector {

    private var listener: SwipeListener? = null
    private var downX = 0f
    private var downY = 0f

    fun setSwipeListener(listener: SwipeListener) {
        this.listener = listener
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener every event is ignored, including the down, so no start point is
        // stored.
        val listener = listener ?: return false
        val dx = event.x - downX
        val dy = event.y - downY
        val horizontal = abs(dx) > abs(dy)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> when {
                abs(dx) < SWIPE_THRESHOLD && abs(dy) < SWIPE_THRESHOLD -> {}
                // Example: dx = 150 and dy = -40 is horizontal and positive, so onSwipingRight is
                // called on every such move.
                horizontal -> if (dx > 0) listener.onSwipingRight(event) else listener.onSwipingLeft(event)
                else -> if (dy > 0) listener.onSwipingDown(event) else listener.onSwipingUp(event)
            }
            // Returns the listener's answer, or false for a lift within 100 pixels on both axes.
            MotionEvent.ACTION_UP -> return when {
                abs(dx) < SWIPE_THRESHOLD && abs(dy) < SWIPE_THRESHOLD -> false
                horizontal -> if (dx > 0) listener.onSwipedRight(event) else listener.onSwipedLeft(event)
                else -> if (dy > 0) listener.onSwipedDown(event) else listener.onSwipedUp(event)
            }
        }
        return false
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100f
    }
}
