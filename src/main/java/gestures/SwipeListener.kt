package gestures

import android.view.MotionEvent

/** Callbacks of [SwipeDetector]: "swiping" while the finger moves, "swiped" when it lifts after a swipe. */
interface SwipeListener {
    fun onSwipingLeft(ev: MotionEvent)
    fun onSwipingRight(ev: MotionEvent)
    fun onSwipingUp(ev: MotionEvent)
    fun onSwipingDown(ev: MotionEvent)
    fun onSwipedLeft(ev: MotionEvent): Boolean
    fun onSwipedRight(ev: MotionEvent): Boolean
    fun onSwipedUp(ev: MotionEvent): Boolean
    fun onSwipedDown(ev: MotionEvent): Boolean
}
