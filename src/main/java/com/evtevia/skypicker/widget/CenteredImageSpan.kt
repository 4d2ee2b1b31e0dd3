/*
 * An ImageSpan that reports its width from the drawable's bounds and draws the drawable shifted
 * down by an offset computed from the line bottom and the font metrics. The drawable is read
 * through a weakly held cache.
 */
package com.evtevia.skypicker.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import org.koin.core.component.KoinComponent
import java.lang.ref.WeakReference

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable), KoinComponent {
    /**
     * The first read fills this from ImageSpan.drawable; later reads return the referenced object.
     */
    private var cachedDrawableReference: WeakReference<Drawable>? = null
    private val cachedDrawable: Drawable
        get() {
            val wr = this.cachedDrawableReference
            val d: Drawable
            if (wr != null) {
                d = wr.get()!!
            } else {
                d = this.drawable
                this.cachedDrawableReference = WeakReference(d)
            }
            return d
        }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = this.cachedDrawable
        // Copying the paint's own metrics keeps the line at text height instead of growing it to
        // the image.
        if (fm != null) {
            val pfm: Paint.FontMetricsInt = paint.getFontMetricsInt()
            fm.ascent = pfm.ascent
            fm.descent = pfm.descent
            fm.top = pfm.top
            fm.bottom = pfm.bottom
        }
        val rect: Rect = d.getBounds()
        // The width is bounds.right, so the drawable needs bounds set before layout; empty bounds
        // give a zero-width span.
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val d = this.cachedDrawable
        canvas.save()
        // Example: bottom 100, bounds.bottom 40, intrinsic height 40, descent 10, ascent -30 gives
        // 60 + (40 - 10 - 30) / 2.5 = 60.
        val transY: Float =
            ((bottom - d.getBounds().bottom) + (d.getIntrinsicHeight() - paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent) / 2.5).toFloat()
        canvas.translate(x, transY)
        d.draw(canvas)
        canvas.restore()
    }
}
