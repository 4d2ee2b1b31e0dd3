/*
 * Maps the selected min and max values straight to the parent's normalized thumb positions and
 * turns on normalizing when a touch is released.
 */
package com.draviria.android.feature.seekbar.widget

import android.content.Context
import android.util.AttributeSet

open class RangeSeekBarNormal<T : Number> : RangeSeekBarExponential<T> {

    init {
        shouldNormalizeOnTouchRelease = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override var selectedMinValue: T
        get() = normalizedToValue(normalizedMinValue)
        set(value) {
            normalizedMinValue = valueToNormalized(value)
        }

    override var selectedMaxValue: T
        get() = normalizedToValue(normalizedMaxValue)
        set(value) {
            // When the absolute min equals the absolute max the span is zero, so the max thumb is
            // pinned at 1.0 rather than normalized against it.
            normalizedMaxValue = if (0.0 == (absoluteMaxValuePrim - absoluteMinValuePrim)) 1.0 else valueToNormalized(value)
        }

    /**
     * A value of 1 or 1.0 uses the singular format if set; otherwise the plural format is used,
     * falling back to toString when there is none.
     */
    override fun createLabelFromValue(value: T): String =
        if ((value == 1 || value == 1.0) && labelSingularStringFormat != null) {
            String.format(labelSingularStringFormat!!, value)
        } else {
            labelPluralStringFormat?.let { String.format(it, value) } ?: value.toString()
        }
}
