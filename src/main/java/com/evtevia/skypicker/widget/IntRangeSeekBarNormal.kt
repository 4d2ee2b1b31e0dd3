/*
 * Integer-valued range seek bar built on RangeSeekBarNormal, with a data binding adapter that lets
 * layouts set its scale marker type through seekBarScaleMarkers.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter

class IntRangeSeekBarNormal(context: Context, attrs: AttributeSet) :
    RangeSeekBarNormal<Int>(context, attrs) {
    companion object {
        @JvmStatic
        @BindingAdapter("seekBarScaleMarkers")
        fun setScaleMarkers(
            widget: IntRangeSeekBarNormal,
            scaleType: RangeSeekBarExponential.ScaleMarkerType
        ) {
            widget.scaleMarkerType = scaleType
        }
    }
}
