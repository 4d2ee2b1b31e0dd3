package com.draviria.android.feature.seekbar.widget

import androidx.databinding.BindingAdapter

/**
 * Lets layouts set scaleMarkerType through the data-binding attribute scaleType.
 */
@BindingAdapter("scaleType")
fun bindIntRangeSeekBarNormalScale(
    intRangeSeekBarNormal: IntRangeSeekBarNormal,
    scale: RangeSeekBarExponential.ScaleMarkerType
) {
    intRangeSeekBarNormal.scaleMarkerType = scale
}
