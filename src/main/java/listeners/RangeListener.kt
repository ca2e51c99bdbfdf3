package listeners

import com.valleren.starherowe.videoCropTrim.view.RangeSeekBarView

/**
 * Reports the thumbs of a [RangeSeekBarView]: index 0 is the start thumb, 1 the end thumb, and the
 * value is in 0..100.
 */
interface RangeListener {
    fun onValueInitialized(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float)

    fun onValueChanged(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float)

    fun onStartTracking(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float)

    fun onStopTracking(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float)
}
