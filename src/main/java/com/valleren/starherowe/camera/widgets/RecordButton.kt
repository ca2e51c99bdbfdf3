/*
 * Draws a circular record button whose ring pulses while it is held, and turns raw touches into
 * click, long-press and release callbacks. A touch-down posts a delayed message to an internal
 * handler. If that message is delivered before lift, onLongPress fires; otherwise a quick lift
 * within the touch slop counts as a click. onDraw keeps calling invalidate while pressed, so each
 * frame steps the stroke width or radius, and the unpressed branch brings the radius back to
 * maxRadius. Both radii come from the measured width in onLayout, so drawing depends on layout
 * having run first.
 */
package com.valleren.starherowe.camera.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valleren.starherowe.R
import kotlin.math.abs

class RecordButton(
    context: Context,
    attrs: AttributeSet?,
) : View(
    context, attrs
) {
    interface GestureListener {
        fun onClick()

        /**
         * Called only when the delayed message sent to [handler]
         * is delivered.
         */
        fun onLongPress() {}
        fun onRelease()
    }

    /**
     * Handler() binds to the looper of the thread that builds the view, so the long-press callback
     * runs on that thread. Every message it receives is treated as a long press, whatever its what
     * code.
     */
    private class RecordButtonHandler(recordButton: RecordButton) : Handler() {
        private val button: RecordButton = recordButton

        override fun handleMessage(msg: Message) {
            button.gestureListener?.onLongPress()
        }
    }

    @ColorRes
    private var downColor = 0

    @ColorRes
    private var upColor = 0
    private var touchSlop = 0f
    private var growStep = 0f
    private var radius = 0f
    private var minRadius = 0f
    private var maxRadius = 0f
    private val handler = RecordButtonHandler(this)

    /**
     * True from ACTION_DOWN until cancelPress; selects which onDraw branch runs.
     */
    private var pressed = false
    private var downX = 0f
    private var downY = 0f
    /**
     * When true, the pressed branch pulses the stroke instead of growing the radius. The unpressed
     * branch always sets it true, so the grow step runs only after something sets it false again.
     */
    internal var changeStrokeWidth = false
    /**
     * Direction of the stroke pulse: true widens the stroke, false narrows it.
     */
    private var add = false
    private var paint: Paint? = null
    private var strokeWidth = 0f
    private var strokeStep = 0f
    private var minStrokeWidth = 0f
    private var maxStrokeWidth = 0f
    private var gestureListener: GestureListener? = null
    /**
     * Removing the pending message stops onLongPress from firing after lift. Invalidating lets
     * onDraw run its unpressed branch and settle the circle.
     */
    fun cancelPress() {
        pressed = false
        handler.removeMessages(0)
        invalidate()
    }

    private fun init() {
        downColor = R.color.recordbutton_down_color
        upColor = R.color.recordbutton_up_color

        paint = Paint().apply {
            isAntiAlias = true
        }
        paint?.style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.dimen_10dp)
        paint?.strokeWidth = strokeWidth
        touchSlop = resources.getDimension(R.dimen.dimen_10dp)
        growStep = resources.getDimension(R.dimen.dimen_3dp)
        // Steps by a quarter of 1dp per frame. Where 1dp is 3 px, the width starts at 30 px and
        // grows 0.75 px a frame, so it takes 40 frames to pass 60 px.
        strokeStep = resources.getDimension(R.dimen.dimen_1dp) / 4
        minStrokeWidth = strokeWidth
        maxStrokeWidth = minStrokeWidth * 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pressed && isEnabled) {
            paint?.color = ContextCompat.getColor(context, downColor)
            if (changeStrokeWidth) {
                // Each bound is overshot by one strokeStep before the direction flips, so the
                // width runs slightly past minStrokeWidth and maxStrokeWidth.
                if (add) {
                    strokeWidth += strokeStep
                    if (strokeWidth > maxStrokeWidth) {
                        add = false
                    }
                } else {
                    strokeWidth -= strokeStep
                    if (strokeWidth < minStrokeWidth) {
                        add = true
                    }
                }
                paint?.strokeWidth = strokeWidth
                // Radius shrinks as the stroke thickens; for example, width 200 and stroke 40 give
                // radius 60.
                radius = width * 0.5f - strokeWidth
            } else {
                // Grows by growStep per frame until minRadius is reached, then snaps to it and
                // hands over to the pulse, starting in the widening direction.
                if (radius < minRadius) {
                    radius += growStep
                } else if (radius >= minRadius) {
                    radius = minRadius
                    add = true
                    changeStrokeWidth = true
                }
            }
            paint?.let {
                canvas.drawCircle(
                    width / 2f,
                    height / 2f,
                    radius,
                    it
                )
            }
            // Requesting another draw from inside onDraw keeps the animation running every frame
            // for as long as the press lasts.
            invalidate()
        } else {
            // Resets the pulse to its thinnest width, so the next press starts from
            // minStrokeWidth.
            changeStrokeWidth = true
            strokeWidth = minStrokeWidth
            paint?.strokeWidth = strokeWidth
            paint?.color = ContextCompat.getColor(context, downColor)
            // Above maxRadius the circle shrinks by growStep per frame; below it, the radius snaps
            // straight up. Once the radius equals maxRadius, no invalidate is issued and the
            // animation stops.
            if (radius > maxRadius) {
                radius -= growStep
                invalidate()
            } else if (radius < maxRadius) {
                radius = maxRadius
                invalidate()
            }
            // Draws a filled disc in downColor, then a thinner ring in upColor just outside it.
            // With radius 30 and stroke 30, the ring is 15 wide and centred at 45.
            paint?.let {
                it.style = Paint.Style.FILL
                canvas.drawCircle(
                    width / 2f,
                    height / 2f,
                    radius,
                    it
                )

                // Leaves the paint in STROKE style, which the pressed branch relies on because it
                // never sets the style itself.
                paint?.color = ContextCompat.getColor(context, upColor)
                paint?.style = Paint.Style.STROKE
                paint?.strokeWidth = strokeWidth / 2

                canvas.drawCircle(
                    width / 2f,
                    height / 2f,
                    radius + strokeWidth * 0.5f,
                    it
                )
            }

        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Radii are fixed on the first layout that leaves minRadius nonzero, and later size
        // changes do not update them. With width 200 and stroke 30, minRadius is 70 and maxRadius
        // is 30, so the pressed circle is larger than the resting one.
        if (minRadius == 0f) {
            minRadius = width * 0.5f - strokeWidth
            maxRadius = width * 0.3f - strokeWidth
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d("MyTag", "onTouchEvent: ACTION DOWN")
                (parent as ViewGroup).requestDisallowInterceptTouchEvent(true)
                // Uses raw screen coordinates, so the slop test on lift measures how far the
                // finger moved on screen.
                downX = event.rawX
                downY = event.rawY
                // Message 0 fires onLongPress after 100 ms unless cancelPress removes it first.
                // Whether it is still pending at lift tells a short press from a long one.
                handler.sendEmptyMessageDelayed(0, 100)
                pressed = true
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                Log.d("MyTag", "onTouchEvent: ACTION UP")
                (parent as ViewGroup).requestDisallowInterceptTouchEvent(false)
                val upX = event.rawX
                val upY = event.rawY
                // If the message is still pending, the lift came within 100 ms: it counts as a
                // click only if the finger stayed within touchSlop on both axes, otherwise nothing
                // is reported. If the message was already delivered, the lift is reported as
                // onRelease.
                if (handler.hasMessages(0)) {
                    if (abs(upX - downX) < touchSlop && abs(upY - downY) < touchSlop) gestureListener?.onClick()
                } else gestureListener?.onRelease()
                cancelPress()
            }
            MotionEvent.ACTION_CANCEL -> {
                (parent as ViewGroup).requestDisallowInterceptTouchEvent(false)
                // A cancel after the long press reports onRelease; a cancel before it reports
                // nothing.
                if (!handler.hasMessages(0)) gestureListener?.onRelease()
                cancelPress()
            }
        }
        // Always consumes the event, so the view receives the whole gesture, including UP and
        // CANCEL.
        return true
    }

    internal fun setAdd(add: Boolean) {
        this.add = add
    }

    fun setOnGestureListener(gestureListener: GestureListener) {
        this.gestureListener = gestureListener
    }

    /**
     * Placed after every property declaration so their initializers, such as paint = null, run
     * before init() and do not overwrite what it sets.
     */
    init {
        init()
    }
}
