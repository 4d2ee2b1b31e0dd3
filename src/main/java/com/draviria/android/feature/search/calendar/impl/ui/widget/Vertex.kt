/*
 * A float point with a rounding flag. The Int constructor defaults to rounded, and both shifts
 * return new unrounded vertices.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

internal data class Vertex(
    val x: Float,
    val y: Float,
    val isRounded: Boolean,
) {
    constructor(x: Int, y: Int, isRounded: Boolean = true) : this(x.toFloat(), y.toFloat(), isRounded)

    fun shiftLeft(horizontalOffset: Int): Vertex = Vertex(x - horizontalOffset, y, false)

    fun shiftRight(horizontalOffset: Int): Vertex = Vertex(x + horizontalOffset, y, false)
}
