package com.evtevia.skypicker.widget.shimmer

import android.content.res.TypedArray
import android.graphics.Color

/**
 * How a shimmer looks: a highlight band swept across the view, either letting the content show
 * fully only under the band (alpha highlight) or painting the band's colour over it (colour
 * highlight); whether it is drawn over the children only, how long a sweep takes and whether it
 * starts by itself once its view is attached.
 */
class Shimmer private constructor(builder: Builder<*>) {

    val isAlphaHighlight: Boolean = builder is AlphaHighlightBuilder
    val baseColor: Int = builder.baseColor
    val highlightColor: Int = builder.highlightColor
    val durationMillis: Long = builder.durationMillis
    val autoStart: Boolean = builder.autoStart
    val clipToChildren: Boolean = builder.clipToChildren

    /**
     * The band's width as a share of the view's width.
     */
    val widthRatio: Float = builder.widthRatio

    abstract class Builder<T : Builder<T>> {
        internal var baseColor: Int = Color.argb((0.3f * 255).toInt(), 255, 255, 255)
        internal var highlightColor: Int = Color.WHITE
        internal var durationMillis: Long = 1000L
        internal var autoStart: Boolean = true
        internal var clipToChildren: Boolean = true
        internal var widthRatio: Float = 0.5f

        protected abstract val self: T

        /**
         * The shimmer styleable declares only shimmer_colored, which picks the builder; the look
         * keeps the builder's values.
         */
        fun consumeAttributes(typedArray: TypedArray): T = self

        fun build(): Shimmer = Shimmer(this)
    }

    /**
     * The content shows at 30 % outside the band and fully under it.
     */
    class AlphaHighlightBuilder : Builder<AlphaHighlightBuilder>() {
        override val self: AlphaHighlightBuilder get() = this
    }

    /**
     * A light band of colour passes over the content.
     */
    class ColorHighlightBuilder : Builder<ColorHighlightBuilder>() {
        override val self: ColorHighlightBuilder get() = this

        init {
            baseColor = Color.TRANSPARENT
            highlightColor = Color.argb((0.5f * 255).toInt(), 255, 255, 255)
        }
    }
}
