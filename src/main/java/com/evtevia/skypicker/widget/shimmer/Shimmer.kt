package com.evtevia.skypicker.widget.shimmer

import android.content.res.TypedArray
import androidx.annotation.ColorInt

/**
 * How a [ShimmerDrawable] shimmers: a band going from [baseColor] to [highlightColor] and back sweeps
 * from left to right every [duration] milliseconds. An alpha shimmer only changes the alpha of what
 * it is drawn over (the colours' alpha); a colour shimmer paints its colours over it.
 */
class Shimmer private constructor(
    @ColorInt val baseColor: Int,
    @ColorInt val highlightColor: Int,
    val isAlphaShimmer: Boolean,
    val clipToChildren: Boolean,
    val autoStart: Boolean,
    val duration: Long
) {

    abstract class Builder<T : Builder<T>> {
        @ColorInt protected var baseColor: Int = 0x4CFFFFFF
        @ColorInt protected var highlightColor: Int = -0x1
        private var clipToChildren = true
        private var autoStart = true
        private var duration = 1000L

        protected abstract val self: T
        protected abstract val isAlphaShimmer: Boolean

        /**
         * Takes the shimmer attributes of a layout. The app's ShimmerFrameLayout attributes hold only
         * shimmer_colored, which picks the builder, so nothing further is read.
         */
        fun consumeAttributes(attributes: TypedArray): T = self

        fun setClipToChildren(clip: Boolean): T = self.also { clipToChildren = clip }

        fun setAutoStart(start: Boolean): T = self.also { autoStart = start }

        fun setDuration(millis: Long): T = self.also { duration = millis }

        fun build() = Shimmer(baseColor, highlightColor, isAlphaShimmer, clipToChildren, autoStart, duration)
    }

    /** A shimmer that fades what it covers to [setBaseAlpha] outside the band and [setHighlightAlpha] inside. */
    class AlphaHighlightBuilder : Builder<AlphaHighlightBuilder>() {
        override val self get() = this
        override val isAlphaShimmer = true

        fun setBaseAlpha(alpha: Float) = apply { baseColor = alphaColor(alpha) }

        fun setHighlightAlpha(alpha: Float) = apply { highlightColor = alphaColor(alpha) }

        private fun alphaColor(alpha: Float) = ((alpha.coerceIn(0f, 1f) * 255).toInt() shl 24) or 0xFFFFFF
    }

    /** A shimmer that paints [setBaseColor] and, inside the band, [setHighlightColor] over what it covers. */
    class ColorHighlightBuilder : Builder<ColorHighlightBuilder>() {
        override val self get() = this
        override val isAlphaShimmer = false

        fun setBaseColor(@ColorInt color: Int) = apply { baseColor = color }

        fun setHighlightColor(@ColorInt color: Int) = apply { highlightColor = color }
    }
}
