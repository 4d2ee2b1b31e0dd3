/*
 * Declares a linear range seek bar typed to Int, plus a data-binding adapter that sets its scale
 * marker type from a scaleType layout attribute.
 */
package com.draviria.android.feature.seekbar.widget

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter

/**
 * The linear range seek bar over whole numbers.
 */
class IntRangeSeekBarNormal(context: Context, attrs: AttributeSet) : RangeSeekBarNormal<Int>(context, attrs)

@BindingAdapter("scaleType")
fun bindIntRangeSeekBarNormalScale(
    intRangeSeekBarNormal: IntRangeSeekBarNormal,
    scale: RangeSeekBarExponential.ScaleMarkerType
) {
    intRangeSeekBarNormal.scaleMarkerType = scale
}
