package com.evtevia.skypicker.widget.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * Draws a shimmer over its bounds: a gradient band that an endless animator sweeps from beyond the
 * left edge to beyond the right one. With an alpha highlight it keeps what lies beneath at the base
 * alpha outside the band; with a colour highlight it paints the band over it.
 */
class ShimmerDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val drawRect = Rect()
    private val shaderMatrix = Matrix()
    private var shimmer: Shimmer? = null
    private var animator: ValueAnimator? = null

    val isShimmerStarted: Boolean
        get() = animator?.isStarted == true

    fun setShimmer(shimmer: Shimmer) {
        this.shimmer = shimmer
        paint.xfermode = PorterDuffXfermode(
            if (shimmer.isAlphaHighlight) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_ATOP
        )
        updateShader()
        updateAnimator(shimmer)
        invalidateSelf()
    }

    fun startShimmer() {
        val animator = animator ?: return
        if (!animator.isStarted && callback != null) animator.start()
    }

    fun stopShimmer() {
        animator?.takeIf { it.isStarted }?.cancel()
    }

    fun maybeStartShimmer() {
        if (shimmer?.autoStart == true) startShimmer()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawRect.set(bounds)
        updateShader()
        maybeStartShimmer()
    }

    override fun draw(canvas: Canvas) {
        val shader = paint.shader ?: return
        val width = drawRect.width().toFloat()
        val progress = animator?.animatedValue as? Float ?: 0f
        // The band starts a whole width left of the view and ends a whole width right of it.
        shaderMatrix.setTranslate(-width + 2 * width * progress, 0f)
        shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(drawRect, paint)
    }

    override fun setAlpha(alpha: Int) {
        // The shimmer's own colours decide its alpha.
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The shimmer's own colours decide its look.
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private fun updateShader() {
        val shimmer = shimmer ?: return
        val width = drawRect.width()
        if (width == 0) return
        val bandWidth = width * shimmer.widthRatio
        val start = (width - bandWidth) / 2
        paint.shader = LinearGradient(
            start, 0f, start + bandWidth, 0f,
            intArrayOf(shimmer.baseColor, shimmer.highlightColor, shimmer.highlightColor, shimmer.baseColor),
            floatArrayOf(0f, 0.4f, 0.6f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    private fun updateAnimator(shimmer: Shimmer) {
        val wasStarted = isShimmerStarted
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = shimmer.durationMillis
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener { invalidateSelf() }
        }
        if (wasStarted) startShimmer()
    }
}
