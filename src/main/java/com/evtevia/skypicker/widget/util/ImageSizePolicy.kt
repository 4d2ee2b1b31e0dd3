/*
 * Maps a width in the range minWidth to maxWidth onto a height in the range minHeight to
 * maxHeight, along a chosen curve. The chained setters return the same instance, and height() is
 * read at the end.
 */
package com.evtevia.skypicker.widget.util

import kotlin.math.log2
import kotlin.math.round

class ImageSizePolicy(
    private var function: Function = Function.CONSTANT,
    private var minWidth: Int = 0,
    private var maxWidth: Int = 100,
    private var width: Int = 0,
    private var minHeight: Int = 0,
    private var maxHeight: Int = 200,
    private var defaultHeight: Int = 100
) {

    enum class Function {
        CONSTANT, LINEAR, LOGARITHMIC
    }

    fun function(function: Function) = apply { this.function = function }
    fun minWidth(minWidth: Int) = apply { this.minWidth = minWidth }
    fun maxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }
    fun width(width: Int) = apply { this.width = width }
    fun minHeight(minHeight: Int) = apply { this.minHeight = minHeight }
    fun maxHeight(maxHeight: Int) = apply { this.maxHeight = maxHeight }

    fun height(): Int {
        return when (function) {
            Function.LINEAR -> computeLinearHeight()
            Function.LOGARITHMIC -> computeLogarithmicHeight()
            else -> defaultHeight.coerceIn(minHeight, maxHeight)
        }
    }

    private fun computeLogarithmicHeight(): Int {
        val range = maxHeight - minHeight
        // log2(factor + 1) also runs from 0 to 1 but rises faster early. A width of 50 on a 0 to
        // 100 range gives factor 0.5, about 0.585 of a 0 to 200 range, so 117 instead of the
        // linear 100.
        return minHeight + round(log2(widthFactor() + 1) * range).toInt()
    }

    private fun computeLinearHeight(): Int {
        val range = maxHeight - minHeight
        return minHeight + round(widthFactor() * range).toInt()
    }

    private fun widthFactor() = factor(width, minWidth, maxWidth)

    private fun factor(value: Int, min: Int, max: Int): Double {
        val range = (max - min).toDouble()
        // Clamping keeps the factor between 0 and 1, so widths outside the range yield the end
        // heights.
        return (value.coerceIn(min, max) - min) / range
    }
}
