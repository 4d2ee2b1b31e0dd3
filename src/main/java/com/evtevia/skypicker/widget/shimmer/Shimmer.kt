package com.evtevia.skypicker.widget.shimmer

/**
 * How a [ShimmerFrameLayout] shimmers: its children are drawn at [baseAlpha] and a band at
 * [highlightAlpha] sweeps across them from left to right every [duration] milliseconds.
 */
class Shimmer private constructor(
    val baseAlpha: Float,
    val highlightAlpha: Float,
    val duration: Long
) {

    /**
     * Builds a shimmer that only changes the children's alpha (no colour of its own).
     */
    class AlphaHighlightBuilder {
        private var baseAlpha = 0.3f
        private var highlightAlpha = 1f
        private var duration = 1000L

        fun setBaseAlpha(alpha: Float) = apply { baseAlpha = alpha.coerceIn(0f, 1f) }

        fun setHighlightAlpha(alpha: Float) = apply { highlightAlpha = alpha.coerceIn(0f, 1f) }

        fun setDuration(millis: Long) = apply { duration = millis }

        fun build() = Shimmer(baseAlpha, highlightAlpha, duration)
    }
}
