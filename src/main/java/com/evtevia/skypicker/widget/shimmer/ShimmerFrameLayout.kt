/*
 * Owns one ShimmerDrawable and drives it from the view's lifecycle. In init, the drawable is given
 * this view as its callback and set up from shimmer_colored. After each layout, the drawable's
 * bounds follow the view's size. Attaching starts the shimmer if the Shimmer auto-starts, and
 * detaching stops it. The drawable is painted after the children in dispatchDraw, and only while
 * it runs.
 */
package com.evtevia.skypicker.widget.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evtevia.skypicker.R

/**
 * A FrameLayout that paints a shimmer over its children while it runs (skeletons of loading
 * screens). The layout attribute shimmer_colored picks a colour highlight instead of the alpha one.
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val contentPaint = Paint()
    private val shimmerDrawable = ShimmerDrawable()

    init {
        setWillNotDraw(false)
        // The callback must be set before setShimmer below. The drawable's startShimmer does
        // nothing while its callback is null, and its invalidateSelf reaches this view only
        // through the callback.
        shimmerDrawable.callback = this
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShimmerFrameLayout, 0, 0)
        try {
            // With the attribute absent the default is false, so the alpha highlight is used.
            val builder = if (typedArray.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_colored, false)) {
                Shimmer.ColorHighlightBuilder()
            } else {
                Shimmer.AlphaHighlightBuilder()
            }
            // consumeAttributes returns the builder unchanged, so the builder's defaults decide
            // the look.
            setShimmer(builder.consumeAttributes(typedArray).build())
        } finally {
            // Recycling in finally returns the TypedArray even if building the shimmer throws.
            typedArray.recycle()
        }
    }

    fun setShimmer(shimmer: Shimmer): ShimmerFrameLayout {
        shimmerDrawable.setShimmer(shimmer)
        // Drawing into a layer lets the shimmer act on the children only.
        if (shimmer.clipToChildren) {
            setLayerType(LAYER_TYPE_HARDWARE, contentPaint)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }
        return this
    }

    fun startShimmer() {
        shimmerDrawable.startShimmer()
    }

    fun stopShimmer() {
        shimmerDrawable.stopShimmer()
    }

    val isShimmerStarted: Boolean
        get() = shimmerDrawable.isShimmerStarted

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bounds are in the view's own coordinates. The drawable's onBoundsChange rebuilds the
        // gradient, which needs a non-zero width, and may then auto-start.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.maybeStartShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping cancels the endless animator, which would otherwise keep invalidating. On
        // re-attach the shimmer restarts only through autoStart.
        stopShimmer()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Painting after the children lets the drawable's xfermode blend with what they drew. A
        // stopped shimmer leaves the children shown plainly.
        if (shimmerDrawable.isShimmerStarted) {
            shimmerDrawable.draw(canvas)
        }
    }

    /**
     * View.invalidateDrawable redraws only for drawables this accepts, so each animator frame of
     * the shimmer reaches this view.
     */
    override fun verifyDrawable(who: Drawable): Boolean =
        super.verifyDrawable(who) || who === shimmerDrawable
}
