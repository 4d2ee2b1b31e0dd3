/*
 * Range seek bar that keeps its parent's selection as normalized fractions but converts selected
 * values with normalizedToValue and valueToNormalized, and turns on normalization when a touch is
 * released. Labels use the singular format for a value of one, otherwise the plural format,
 * otherwise toString.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.util.AttributeSet

open class RangeSeekBarNormal<T : Number>(context: Context, attrs: AttributeSet) : RangeSeekBarExponential<T>(
        context,
        attrs) {

    init {
        shouldNormalizeOnTouchRelease = true
    }

    override var selectedMinValue: T
        get() = normalizedToValue(normalizedMinValue)
        set(value) {
            normalizedMinValue = valueToNormalized(value)
        }

    override var selectedMaxValue: T
        get() = normalizedToValue(normalizedMaxValue)
        set(value) {
            // When absolute min and max are equal the range has no width, so the max thumb is
            // pinned to 1.0 instead of converting the value.
            normalizedMaxValue = if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) 1.0 else valueToNormalized(value)
        }

    override fun createLabelFromValue(value: T): String {
        @Suppress("CascadeIf")
        return if ((value == 1 || value == 1.0) && labelSingularStringFormat != null) {
            String.format(labelSingularStringFormat!!, value)
        } else if (labelPluralStringFormat != null) {
            String.format(labelPluralStringFormat!!, value)
        } else {
            value.toString()
        }
    }

}
