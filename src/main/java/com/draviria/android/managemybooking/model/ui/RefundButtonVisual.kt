/*
 * Holds a title, a subtitle and a color int, with equality, hashing and text output all based on
 * those three values.
 */
package com.draviria.android.managemybooking.model.ui

class RefundButtonVisual(
    val title: String,
    val subtitle: String,
    val subtitleColor: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundButtonVisual) return false

        return title == other.title && subtitle == other.subtitle && subtitleColor == other.subtitleColor
    }

    /**
     * Combines the three fields with the usual multiply-by-31 scheme, so equal objects always give
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + subtitleColor
        return result
    }

    override fun toString(): String {
        return "RefundButtonVisual(title=$title, subtitle=$subtitle, subtitleColor=$subtitleColor)"
    }
}
