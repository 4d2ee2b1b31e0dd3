/*
 * View contract for an age picker: toolbar plus minimum, maximum and current whole-number value.
 */
package com.draviria.android.search.picker

import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IAgePickerView : IToolbarView {

    fun setMinValue(minValue: Int)

    fun setMaxValue(maxValue: Int)

    fun setValue(value: Int)
}
