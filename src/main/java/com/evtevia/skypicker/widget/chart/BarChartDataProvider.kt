/*
 * Holds the bar values, their maximum and the highlighted index range for BarChart. The maximum is
 * recomputed on every data update, so each height ratio is a value divided by the largest value.
 */
package com.evtevia.skypicker.widget.chart

import kotlin.ranges.IntRange

internal class BarChartDataProvider<T : Number>(
    private val mutableData: MutableList<T> = mutableListOf(),
    private var highlightedIndices: IntRange = IntRange.EMPTY
) {
    /**
     * The same list object as mutableData, so readers see later updates.
     */
    val data: List<T> = mutableData

    val size: Int
        get() = mutableData.size

    val isEmpty: Boolean
        get() = mutableData.isEmpty()

    private var maxValue: Float = Float.MIN_VALUE

    init {
        calculateMaxValue()
    }

    fun updateData(data: List<T>) {
        mutableData.clear()
        mutableData.addAll(data)
        calculateMaxValue()
    }

    fun updateHighlightedIndices(indices: IntRange) {
        highlightedIndices = indices
    }

    /**
     * Indices outside the data give 0, a bar with no height.
     */
    fun getBarHeightRatio(index: Int): Float = if (index in 0 until mutableData.size) {
        mutableData[index].toFloat() / maxValue
    } else {
        0f
    }

    fun isBarHighlighted(index: Int): Boolean = highlightedIndices.contains(index)

    private fun calculateMaxValue() {
        maxValue = mutableData.map(Number::toFloat).maxOrNull() ?: Float.MIN_VALUE
    }
}
