package com.evtevia.skypicker.widget.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose children shimmer while loading: between [startShimmer] and [stopShimmer] they are
 * drawn faded and a brighter band sweeps across them, as set by [setShimmer].
 */
open class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var shimmer = Shimmer.AlphaHighlightBuilder().build()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
    private var progress = 0f
    private var animator: ValueAnimator? = null

    val isShimmerStarted: Boolean
        get() = animator?.isStarted == true

    init {
        setWillNotDraw(false)
    }

    fun setShimmer(shimmer: Shimmer): ShimmerFrameLayout {
        this.shimmer = shimmer
        if (isShimmerStarted) {
            stopShimmer()
            startShimmer()
        }
        return this
    }

    fun startShimmer() {
        if (isShimmerStarted) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = shimmer.duration
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopShimmer() {
        animator?.cancel()
        animator = null
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!isShimmerStarted || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // The band is as wide as the view and travels from fully left of it to fully right of it.
        val bandStart = (progress * 2 - 1) * width
        val base = (shimmer.baseAlpha * 255).toInt() shl 24
        val highlight = (shimmer.highlightAlpha * 255).toInt() shl 24
        maskPaint.shader = LinearGradient(
            bandStart, 0f, bandStart + width, 0f,
            intArrayOf(base, highlight, base), floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.restoreToCount(layer)
    }
}
