package com.draviria.android.orbit.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Button of the design system; its look comes from the OrbitButton styles. While loading it keeps
 * its size but shows no text and takes no clicks. Its additional text (a price, say) is drawn at its end, after its text.
 */
open class OrbitButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    private var isLoadingShown = false
    private var textBeforeLoading: CharSequence? = null

    var additionalText: CharSequence? = null
        set(value) {
            field = value
            invalidate()
        }

    fun setLoading(isLoading: Boolean) {
        if (isLoading == isLoadingShown) return
        isLoadingShown = isLoading
        if (isLoading) {
            textBeforeLoading = text
            text = null
            isClickable = false
        } else {
            text = textBeforeLoading
            textBeforeLoading = null
            isClickable = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val extra = additionalText?.takeUnless { isLoadingShown || it.isEmpty() } ?: return
        paint.color = currentTextColor
        val x = width - paddingRight - paint.measureText(extra, 0, extra.length)
        canvas.drawText(extra, 0, extra.length, x, baseline.toFloat(), paint)
    }
}
