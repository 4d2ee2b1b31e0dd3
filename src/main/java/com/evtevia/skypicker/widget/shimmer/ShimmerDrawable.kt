package com.evtevia.skypicker.widget.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws a [Shimmer]'s moving band over its bounds; a view draws it after its children. While started
 * it invalidates itself on every animation frame.
 */
class ShimmerDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shimmer: Shimmer? = null
    private var progress = 0f
    private var animator: ValueAnimator? = null

    val isShimmerStarted: Boolean
        get() = animator?.isStarted == true

    fun setShimmer(shimmer: Shimmer) {
        this.shimmer = shimmer
        paint.xfermode = PorterDuffXfermode(if (shimmer.isAlphaShimmer) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN)
        val wasStarted = isShimmerStarted
        stopShimmer()
        if (wasStarted) startShimmer() else maybeStartShimmer()
        invalidateSelf()
    }

    fun startShimmer() {
        val shimmer = shimmer ?: return
        if (isShimmerStarted) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = shimmer.duration
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidateSelf()
            }
            start()
        }
    }

    fun stopShimmer() {
        animator?.cancel()
        animator = null
    }

    /** Starts the shimmer when it starts by itself and the drawable is shown by a view. */
    fun maybeStartShimmer() {
        if (shimmer?.autoStart == true && callback != null) startShimmer()
    }

    override fun draw(canvas: Canvas) {
        val shimmer = shimmer ?: return
        val width = bounds.width().toFloat()
        if (width <= 0f || bounds.height() <= 0) return
        // The band is as wide as the bounds and travels from fully left of them to fully right.
        val start = bounds.left + (progress * 2 - 1) * width
        paint.shader = LinearGradient(
            start, 0f, start + width, 0f,
            intArrayOf(shimmer.baseColor, shimmer.highlightColor, shimmer.baseColor), floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
