package com.evtevia.skypicker.widget.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose children shimmer while loading: between [startShimmer] and [stopShimmer] a
 * [ShimmerDrawable] with the [Shimmer] set by [setShimmer] (by default an alpha shimmer) is drawn
 * over them.
 */
open class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentPaint = Paint()
    private val shimmerDrawable = ShimmerDrawable()

    val isShimmerStarted: Boolean
        get() = shimmerDrawable.isShimmerStarted

    init {
        setWillNotDraw(false)
        shimmerDrawable.callback = this
        setShimmer(Shimmer.AlphaHighlightBuilder().setAutoStart(false).build())
    }

    fun setShimmer(shimmer: Shimmer): ShimmerFrameLayout {
        shimmerDrawable.setShimmer(shimmer)
        // The alpha shimmer works on the children's pixels, so they are drawn into a layer of their own.
        if (shimmer.clipToChildren) {
            setLayerType(LAYER_TYPE_HARDWARE, contentPaint)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }
        return this
    }

    fun startShimmer() {
        shimmerDrawable.startShimmer()
        invalidate()
    }

    fun stopShimmer() {
        shimmerDrawable.stopShimmer()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.maybeStartShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (isShimmerStarted) {
            shimmerDrawable.draw(canvas)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean = super.verifyDrawable(who) || who === shimmerDrawable
}
