/*
 * Keeps the chart's values, their largest value and the highlighted index range. updateData
 * replaces the list contents and recomputes the maximum. Each bar's height ratio is its value
 * divided by that maximum, e.g. values 2, 4, 8 give 4 a ratio of 0.5, and indices outside the list
 * yield 0.
 */
package com.draviria.android.feature.seekbar.chart

internal class BarChartDataProvider<T : Number>(
    val data: MutableList<T> = mutableListOf(),
    private var highlightedIndices: IntRange = IntRange.EMPTY
) {

    private var maxValue = Float.MIN_VALUE
        private set

    val size get() = data.size

    init {
        calculateMaxValue()
    }

    fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    fun updateData(data: List<T>) {
        this.data.clear()
        this.data.addAll(data)
        calculateMaxValue()
    }

    fun updateHighlightedIndices(indices: IntRange) {
        highlightedIndices = indices
    }

    fun getBarHeightRatio(barIndex: Int): Float {
        return if (barIndex < 0 || barIndex >= data.size) {
            0f
        } else {
            data[barIndex].toFloat() / maxValue
        }
    }

    fun isBarHighlighted(barIndex: Int): Boolean {
        return barIndex in highlightedIndices
    }

    private fun calculateMaxValue() {
        // An empty list leaves Float.MIN_VALUE, the smallest positive float, rather than zero.
        maxValue = data.map { it.toFloat() }.maxOrNull() ?: Float.MIN_VALUE
    }
}
