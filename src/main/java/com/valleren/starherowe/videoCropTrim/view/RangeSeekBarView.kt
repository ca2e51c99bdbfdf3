/*
 * Draws a two-thumb range selector over a band frameHeight tall and maps thumb pixel positions to
 * values from 0 to maxValue (100). The first measure places the left thumb at 0 and the right
 * thumb at maxX, then reports the initial value. Touch events pick a thumb, keep it inside the
 * view and clear of the other thumb, and send value changes to every registered RangeListener.
 * toPosition and toValue offset each thumb by a share of thumbWidth, so the two thumbs sit side by
 * side at equal values. Shadows cover the band outside the selected range.
 */
package com.valleren.starherowe.videoCropTrim.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.valleren.starherowe.R
import listeners.RangeListener
import models.Thumb

class RangeSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Indexed as 0 for left and 1 for right throughout. Touch handling and refreshThumbs read
     * index 1, so at least two thumbs are needed.
     */
    lateinit var thumbs: MutableList<Thumb>
    private var maxValue: Float = 0f
    /**
     * Zero until refreshThumbs captures the current gap; read by pushThumbs.
     */
    private var minGap: Float = 0f
    private var thumbWidth = 0f
    private var thumbHeight = 0f
    private var viewWidth = 0
    private var frameHeight = 0
    /**
     * Holds -1 after a DOWN that hits no thumb.
     */
    private var selectedIndex: Int = 0

    private var minX: Float = 0f

    /**
     * The rightmost left-edge position for a thumb (viewWidth - thumbWidth), set in onMeasure.
     */
    private var maxX: Float = 0f

    private val shadowPaint: Paint = Paint()
    private val linePaint: Paint = Paint()

    private var listeners: MutableList<RangeListener>? = null
    /**
     * True until the first onMeasure lays out the thumbs, so later measures keep the user's
     * positions.
     */
    private var initialized = false

    init {
        init()
    }

    private fun init() {
        thumbs = Thumb.createThumbs(resources)
        thumbWidth = Thumb.getThumbWidth(thumbs)
        thumbHeight = Thumb.getThumbHeight(thumbs)
        maxValue = 100f
        frameHeight = context.resources.getDimensionPixelOffset(R.dimen.frames_image_height)
        isFocusable = true
        isFocusableInTouchMode = true
        initialized = true

        val shadowColor: Int = ContextCompat.getColor(context, R.color.shadow_color)
        shadowPaint.isAntiAlias = true
        shadowPaint.color = shadowColor
        // Alpha is set after the color, so it replaces whatever alpha the color resource carried.
        shadowPaint.alpha = 177

        val lineColor: Int = ContextCompat.getColor(context, R.color.line_color)

        linePaint.isAntiAlias = true
        linePaint.color = lineColor
        linePaint.alpha = 200
    }


    /**
     * Sets the value of the given [Thumb] and moves it accordingly.
     *
     * @param index index of [Thumb] to move
     * @param value new value of [Thumb]
     */
    fun setThumbValue(index: Int, value: Float) {
        // Unlike a drag, this path recomputes only the position and does not notify listeners.
        thumbs[index].value = value
        updateThumbPosition(index)
        invalidate()
    }

    /**
     * Returns current [Thumb] value
     *
     * @param index index of thumb to get
     * @return current value
     */
    private fun getThumbValue(index: Int): Float {
        return thumbs[index].value
    }

    private fun updateThumbPosition(index: Int) {
        // Indices past the end of the list are ignored rather than throwing.
        if (index < thumbs.size && thumbs.isNotEmpty()) {
            val thumb: Thumb = thumbs[index]
            thumb.pos = toPosition(index, thumb.value)
        }
    }

    private fun updateThumbValue(index: Int) {
        if (index < thumbs.size && thumbs.isNotEmpty()) {
            val thumb: Thumb = thumbs[index]
            thumb.value = toValue(index, thumb.pos)
            // Every value recomputed from a drag reaches listeners through onValueChanged.
            notifyValueChanged(this, index, thumb.value)
        }
    }

    /**
     * Divides by maxX, so it needs a measured view. Left: ratio*(1 + thumbWidth/maxX); right:
     * ratio - (maxValue - ratio)*thumbWidth/maxX. With maxX 480 and thumbWidth 20, left pos 230
     * gives about 49.9 and right pos 250 gives about 50.1.
     */
    private fun toValue(index: Int, position: Float): Float {
        val positionRatio = position * maxValue / maxX
        val bound =
            if (index == 0) positionRatio + thumbWidth * positionRatio / maxValue * maxValue / maxX else positionRatio - (maxValue - positionRatio) * thumbWidth / maxValue * maxValue / maxX
        return bound
    }

    /**
     * Scales the value to 0..maxX, then shifts the left thumb left, or the right thumb right, by a
     * share of thumbWidth. With maxX 480, thumbWidth 20 and value 50, the left thumb sits at 230
     * and the right at 250, meeting edge to edge.
     */
    private fun toPosition(index: Int, value: Float): Float {
        val middle = maxX * value / maxValue
        val bound =
            if (index == 0) middle - value * thumbWidth / maxValue else middle + (maxValue - value) * thumbWidth / maxValue
        return bound
    }

    /**
     * Position is the input here, and the value is derived from it.
     */
    private fun moveThumb(index: Int, value: Float) {
        thumbs[index].pos = value
        updateThumbValue(index)
        invalidate()
    }

    fun addListener(listener: RangeListener) {
        // The list is created lazily, and adding the same listener twice makes it fire twice.
        if (listeners == null) {
            listeners = ArrayList()
        }
        listeners?.add(listener)
    }


    private fun notifyValueInitialized(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float) {
        // With no listeners yet, each notify call does nothing.
        if (listeners == null) return

        for (listener in listeners!!) {
            listener.onValueInitialized(rangeSeekBarView, index, value)
        }
    }

    private fun notifyValueChanged(seekBarView: RangeSeekBarView, index: Int, value: Float) {
        if (listeners == null) return

        for (listener in listeners!!) {
            listener.onValueChanged(seekBarView, index, value)
        }
    }

    private fun notifyStartTracking(seekBarView: RangeSeekBarView, index: Int, value: Float) {
        if (listeners == null) return

        for (listener in listeners!!) {
            listener.onStartTracking(seekBarView, index, value)
        }
    }

    private fun notifyStopTracking(seekBarView: RangeSeekBarView, index: Int, value: Float) {
        if (listeners == null) return

        for (listener in listeners!!) {
            listener.onStopTracking(seekBarView, index, value)
        }
    }

    /**
     * Checks every thumb and keeps the last one whose span pos..pos + thumbWidth holds touchX. It
     * returns that thumb's own index field rather than the loop position, or -1 when none match.
     */
    private fun findThumbIndex(touchX: Float): Int {
        var index: Int = -1

        if (thumbs.isEmpty()) return index

        for (i in 0 until thumbs.size) {

            if (touchX < thumbs[i].pos || touchX > thumbs[i].pos + thumbWidth) continue
            index = thumbs[i].index
        }
        return index
    }

    //region Draw
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawShadows(canvas)
        drawThumbs(canvas)
    }

    private fun drawThumbs(canvas: Canvas) {
        if (thumbs.isEmpty()) return

        // The left thumb is shifted right by paddingLeft and the right thumb left by paddingRight;
        // both are drawn at the top.
        for (thumb in thumbs) {
            if (thumb.index == 0) {
                if (thumb.bitmap != null) {
                    canvas.drawBitmap(thumb.bitmap!!, thumb.pos + paddingLeft, 0f, null)
                }
            } else {
                if (thumb.bitmap != null) canvas.drawBitmap(thumb.bitmap!!, thumb.pos - paddingRight, 0f, null)
            }
        }
    }

    /**
     * Runs only for an unclamped drag that widens the range: the left thumb moving left or the
     * right thumb moving right. currentThumb is always the left thumb and anotherThumb the right,
     * so moveThumb's fixed indices name the thumb not being dragged. When the gap shifted by
     * deltaX exceeds minGap, that thumb is placed minGap from the dragged thumb's new position.
     */
    private fun pushThumbs(currentThumb: Thumb, anotherThumb: Thumb, deltaX: Float, isLeftPressed: Boolean) {
        if (isLeftPressed && deltaX < 0) {//dragged to left, thumb need to move left, another thumb need to move right
            if (anotherThumb.pos + deltaX - (currentThumb.pos) > minGap) { //check thumbs are in legal gap
                anotherThumb.pos = (currentThumb.pos + deltaX + minGap)
                moveThumb(1, anotherThumb.pos)
            }
        } else if (!isLeftPressed && deltaX > 0) {
            if (anotherThumb.pos + deltaX - (currentThumb.pos) > minGap) { //check thumbs are in legal gap
                currentThumb.pos = (anotherThumb.pos + deltaX - minGap)
                moveThumb(0, currentThumb.pos)
            }
        }
    }

    /**
     * Shades from thumbWidth to just past the left thumb, and from the right thumb to viewWidth -
     * thumbWidth, each frameHeight tall. For example, thumbWidth 20, no padding and left pos 100
     * give a shade from 20 to 120. The left shade is skipped when x is 0, and the right shade when
     * x reaches maxX.
     */
    private fun drawShadows(canvas: Canvas) {
        if (thumbs.isEmpty()) return

        for (thumb in thumbs) {
            if (thumb.index == 0) {
                val x: Float = thumb.pos + paddingLeft
                if (x > minX) {
                    val rect = Rect(thumbWidth.toInt(), 0, (x + thumbWidth).toInt(), frameHeight)

                    canvas.drawRect(rect, shadowPaint)
                }
            } else {
                val x: Float = thumb.pos - paddingRight
                if (x < maxX) {
                    val rect = Rect(x.toInt(), 0, (viewWidth - thumbWidth).toInt(), frameHeight)
                    canvas.drawRect(rect, shadowPaint)
                }
            }
        }

    }
    //endregion

    //region Measure
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width honours the parent spec, wanting the padding plus the suggested minimum. Height
        // adds thumbHeight and frameHeight to the vertical padding.
        viewWidth = resolveSizeAndState(
            paddingLeft + paddingRight + suggestedMinimumWidth, widthMeasureSpec, 1
        )
        val h = resolveSizeAndState(
            paddingBottom + paddingTop + thumbHeight.toInt() + frameHeight, heightMeasureSpec, 1
        )
        setMeasuredDimension(viewWidth, h)

        minX = 0f
        maxX = viewWidth - thumbWidth


        // Runs only on the first measure. Thumb i gets value maxValue*i and position maxX*i, so
        // the left thumb is 0 at 0 and the right is 100 at maxX. Listeners then receive
        // onValueInitialized for selectedIndex, which is 0 at that point.
        if (initialized) {
            for (i in thumbs.indices) {
                val thumb: Thumb = thumbs[i]
                thumb.value = maxValue * i
                thumb.pos = maxX * i
            }

            notifyValueInitialized(this, selectedIndex, getThumbValue(selectedIndex))
            initialized = false
        }
    }
    //endregion

    //region Touch
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val touchX = ev.x

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false for a DOWN that misses both thumbs means the framework sends no
                // further events of that gesture to this view, so MOVE below is reached only with
                // a valid selectedIndex.
                selectedIndex = findThumbIndex(touchX)
                if (selectedIndex == -1) {
                    return false
                }

                val thumb: Thumb = thumbs[selectedIndex]
                // offset stores the last touch x, so each MOVE measures deltaX from it.
                thumb.offset = touchX
                notifyStartTracking(this, selectedIndex, thumb.value)
                return true
            }

            MotionEvent.ACTION_MOVE -> {

                val targetThumb: Thumb = thumbs[selectedIndex]
                val anotherThumb: Thumb = thumbs[if (selectedIndex == 0) 1 else 0]
                // For example, a thumb at 100 with offset 150 and touch 160 gives deltaX 10 and a
                // target of 110.
                val deltaX: Float = touchX - targetThumb.offset
                val targetPositionX: Float = targetThumb.pos + deltaX

                if (selectedIndex == 0) {
                    // Left thumb: it stops edge to edge with the right thumb, pins at minX, or
                    // moves freely.
                    if (targetPositionX + targetThumb.width >= anotherThumb.pos) { // over the border
                        targetThumb.pos = (anotherThumb.pos - targetThumb.width)
                    } else if (targetPositionX <= minX) { // over the border
                        targetThumb.pos = (minX)
                    } else {
                        // Check another thumb is legal to push
                        pushThumbs(targetThumb, anotherThumb, deltaX, true)
                        targetThumb.pos = (targetThumb.pos + deltaX)
                        // offset advances only on a free move. After a clamp, deltaX keeps being
                        // measured from the last unclamped touch.
                        targetThumb.offset = touchX
                    }
                } else { // deal with the right slider
                    // Right thumb: mirrors the left case, stopping a thumb width right of the left
                    // thumb or pinning at maxX.
                    if (targetPositionX <= anotherThumb.pos + anotherThumb.width) { // over the border
                        targetThumb.pos = (anotherThumb.pos + targetThumb.width)
                    } else if (targetPositionX >= maxX) { // over the border
                        targetThumb.pos = (maxX)
                    } else {
                        // Check another thumb is legal to push
                        pushThumbs(anotherThumb, targetThumb, deltaX, false)
                        targetThumb.pos = (targetThumb.pos + deltaX)
                        targetThumb.offset = touchX
                    }
                }

                // Recomputes the value from the final position and notifies onValueChanged on
                // every MOVE, clamped or not.
                moveThumb(selectedIndex, targetThumb.pos)
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP -> {

                if (selectedIndex == -1) return false

                // onStopTracking reports the value the thumb reached at lift.
                val thumb: Thumb = thumbs[selectedIndex]
                notifyStopTracking(this, selectedIndex, thumb.value)
                return true
            }
        }
        return false
    }

    /**
     * Freezes the current distance between the thumbs as minGap for pushThumbs, then reports both
     * values as finished tracking.
     */
    fun refreshThumbs() {
        minGap = thumbs[1].pos - thumbs[0].pos
        notifyStopTracking(this, 0, thumbs[0].value)
        notifyStopTracking(this, 1, thumbs[1].value)

    }
    //endregion

}
