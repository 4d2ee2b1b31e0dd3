/*
 * Represents a two-dimensional point with a flag for whether it is rounded. The integer
 * constructors convert their arguments to floats. The shift methods return a new vertex moved
 * along x, always marked as not rounded, and leave the receiver unchanged.
 */
package com.draviria.android.search.calendar.widget

class Vertex(val x: Float, val y: Float, val isRounded: Boolean = true) {
    constructor(x: Int, y: Int, isRounded: Boolean = true)
        : this(x.toFloat(), y.toFloat(), isRounded)

    constructor(x: Int, y: Float, isRounded: Boolean)
        : this(x.toFloat(), y.toFloat(), isRounded) {
    }

    /**
     * Example: Vertex(10, 4).shiftLeft(3) gives x 7, y 4, not rounded.
     */
    fun shiftLeft(delta: Int): Vertex {
        return Vertex(x - delta, y, isRounded = false)
    }

    fun shiftRight(delta: Int): Vertex {
        return Vertex(x + delta, y, isRounded = false)
    }

    /**
     * Coordinates and the rounded flag all take part, matching the fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vertex) return false

        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (isRounded != other.isRounded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + (if (isRounded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Vertex(x=$x, y=$y, isRounded=$isRounded)"
    }
}
