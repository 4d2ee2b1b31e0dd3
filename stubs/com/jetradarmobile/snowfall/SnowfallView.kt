// Stands in for the snowfall view library's com.jetradarmobile.snowfall.SnowfallView (not served on Maven Central): a
// view that draws white flakes falling, swaying and starting again at the top while it is shown.
package com.jetradarmobile.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin
import kotlin.random.Random

class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float, var angle: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; alpha = 200 }
    private val flakes = mutableListOf<Flake>()
    private val density = resources.displayMetrics.density

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        flakes.clear()
        if (w == 0 || h == 0) return
        repeat(FLAKES) { flakes += newFlake(w, h, Random.nextFloat() * h) }
    }

    private fun newFlake(w: Int, h: Int, y: Float) = Flake(
        x = Random.nextFloat() * w,
        y = y,
        radius = (2 + Random.nextFloat() * 6) * density,
        speed = (1 + Random.nextFloat() * 3) * density,
        angle = Random.nextFloat() * 6.28f
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in flakes.indices) {
            val flake = flakes[i]
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint)
            flake.angle += 0.05f
            flake.x += sin(flake.angle) * density
            flake.y += flake.speed
            if (flake.y - flake.radius > height) flakes[i] = newFlake(width, height, -flake.radius)
        }
        if (isShown && flakes.isNotEmpty()) postInvalidateOnAnimation()
    }

    private companion object {
        /**
         * The flake count is fixed here and no XML attributes are read, whereas the library takes
         * its flake count and look from attributes such as snowflakesNum.
         */
        const val FLAKES = 80
    }
}
