/*
 * Image view that clips its drawing to a rounded rectangle. The corner radius is read once from
 * XML, with a dimension resource as the default. The clip path is rebuilt on every size change,
 * and onDraw clips the canvas to it before the parent draws.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import com.draviria.android.orbit.extensions.obtainStyledAttributes

class RoundRectCornerImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : AsyncImageView(context, attrs, defStyle) {

    private var cornerRadius: Float = 0f
    private val clipPath = Path()

    init {
        loadAttributes(attributes = attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rect ends at w - 1 and h - 1, so the last pixel column and row fall outside the
        // clip; before the first size change the path is empty.
        clipPath.reset()
        clipPath.addRoundRect(
                RectF(0f, 0f, w - 1f, h - 1f),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    private fun loadAttributes(attributes: AttributeSet?) = attributes.obtainStyledAttributes(
            context,
            com.evtevia.skypicker.R.styleable.RoundRectCornerImageView) {
        // The radius is read only here, and onSizeChanged uses it when it builds the path.
        cornerRadius = it.getDimension(
                com.evtevia.skypicker.R.styleable.RoundRectCornerImageView_roundRectCornerRadius,
                resources.getDimension(com.skypicker.main.R.dimen.orbit_button_corner_radius))
    }

}
