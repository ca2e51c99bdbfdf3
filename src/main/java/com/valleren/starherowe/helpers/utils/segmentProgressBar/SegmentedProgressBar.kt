package com.valleren.starherowe.helpers.utils.segmentProgressBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * A recording progress bar: while running it advances with real time up to the maximum duration, and a divider
 * marks the end of each recorded segment. The listener gets the elapsed milliseconds on every tick.
 */
class SegmentedProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val dividerPaint = Paint().apply { color = Color.WHITE }
    private val dividers = ArrayList<Int>()
    private var shaderColors: IntArray? = null
    private var dividerEnabled = false
    private var dividerWidth = 1f
    private var maxMillis = 0L
    private var millisPassed = 0
    private var lastTick = 0L
    private var running = false
    private var listener: ((Long) -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            advance()
            if (millisPassed >= maxMillis) running = false else handler.postDelayed(this, TICK_MILLIS)
            invalidate()
            listener?.invoke(millisPassed.toLong())
        }
    }

    private fun advance() {
        val now = SystemClock.uptimeMillis()
        millisPassed = (millisPassed + now - lastTick).coerceAtMost(maxMillis).toInt()
        lastTick = now
    }

    fun getMillisPassed(): Int = millisPassed

    fun setMillisPassed(millis: Int) {
        millisPassed = millis
        invalidate()
        listener?.invoke(millis.toLong())
    }

    /** Sets the full length of the bar; [resume] then fills it with real time. */
    fun enableAutoProgressView(maxMillis: Long) {
        this.maxMillis = maxMillis
        invalidate()
    }

    fun setListener(listener: (Long) -> Unit) {
        this.listener = listener
    }

    /** Starts advancing; false when already running or full. */
    fun resume(): Boolean {
        if (running || millisPassed >= maxMillis) return false
        running = true
        lastTick = SystemClock.uptimeMillis()
        handler.postDelayed(tick, TICK_MILLIS)
        return true
    }

    fun pause() {
        if (running) advance()
        running = false
        handler.removeCallbacks(tick)
        invalidate()
    }

    /** Marks the end of a segment at the current time (once per position). */
    fun addDivider() {
        if (millisPassed > 0 && dividers.lastOrNull() != millisPassed) dividers.add(millisPassed)
        invalidate()
    }

    /** Stops and removes every segment divider. */
    fun reset() {
        running = false
        handler.removeCallbacks(tick)
        dividers.clear()
        invalidate()
    }

    fun setDividerColor(color: Int) {
        dividerPaint.color = color
    }

    fun setDividerEnabled(enabled: Boolean) {
        dividerEnabled = enabled
    }

    fun setDividerWidth(width: Float) {
        dividerWidth = width
    }

    fun setShader(colors: IntArray) {
        shaderColors = colors
        progressPaint.shader = null
    }

    override fun onDraw(canvas: Canvas) {
        if (maxMillis <= 0) return
        val colors = shaderColors
        if (progressPaint.shader == null && colors != null && colors.size > 1 && width > 0) {
            progressPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        }
        canvas.drawRect(0f, 0f, width * millisPassed.toFloat() / maxMillis, height.toFloat(), progressPaint)
        if (dividerEnabled) {
            for (millis in dividers) {
                val x = width * millis.toFloat() / maxMillis
                canvas.drawRect(x - dividerWidth, 0f, x, height.toFloat(), dividerPaint)
            }
        }
    }

    companion object {
        private const val TICK_MILLIS = 10L
    }
}
