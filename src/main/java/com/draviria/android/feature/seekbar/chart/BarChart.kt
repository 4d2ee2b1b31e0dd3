/*
 * Draws the values as bottom-aligned bars, each as tall as its share of the largest value. Bars
 * whose data index is in the highlighted range use one paint, and the rest use another. Values and
 * the highlight range are kept in a BarChartDataProvider. Setting values stores them, requests a
 * layout and redraws, while changing the highlight only redraws. onLayout works out a sampling
 * step and a bar count from the content width, and onDraw relies on both, so bars match new values
 * only after a layout pass. Spacing and both colors come from XML attributes, falling back to no
 * spacing and two resource colors.
 */
package com.draviria.android.feature.seekbar.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.draviria.android.feature.seekbar.R.styleable
import com.draviria.android.orbit.R.color
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.extension.requireActivity
import org.koin.android.ext.android.inject
import kotlin.math.ceil

internal abstract class BarChart<T : Number> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val resourcesHelper: ResourcesHelper
            by context.requireActivity().inject()

    private val barDataProvider = BarChartDataProvider<T>()

    private val barPaint = Paint()

    private val barHighlightedPaint = Paint()

    private val defaultBarSpacing = 0

    private val defaultBarColor by lazy { resourcesHelper.getColor(color.orbit_cloud_normal) }

    private val defaultBarHighlightColor by lazy { resourcesHelper.getColor(color.orbit_blue_normal) }

    /**
     * Index distance between drawn values; 1 means every value gets its own bar.
     */
    private var dataStep = 1

    private var displayableBarsCount = 0

    private var barSpacing = defaultBarSpacing

    private var barColor = defaultBarColor

    private var barHighlightColor = defaultBarHighlightColor

    var values: List<T>
        get() = barDataProvider.data
        set(barValues) {
            barDataProvider.updateData(barValues)
            requestLayout()
            invalidate()
        }

    fun setHighlightedIndices(highlighted: IntRange) {
        barDataProvider.updateHighlightedIndices(highlighted)
        invalidate()
    }

    init {
        // Attributes are read before the paints are set up, so colors from XML reach both paints.
        attrs?.let { loadAttributes(it) }
        barPaint.style = Paint.Style.FILL_AND_STROKE
        barPaint.color = barColor

        barHighlightedPaint.style = Paint.Style.FILL_AND_STROKE
        barHighlightedPaint.color = barHighlightColor
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Step and bar count depend on the bounds and on the values, so they are recomputed on
        // every layout, which setting values requests.
        val availableSpace = (width - paddingRight) - paddingLeft
        // With more values than pixels, only every dataStep-th value gets a bar.
        if (availableSpace < barDataProvider.size) {
            dataStep = ceil(barDataProvider.size / availableSpace.toFloat()).toInt()
            // For example, 250 values in 100 pixels give a step of ceil(2.5) = 3 and 250 / 3 = 83
            // bars; the integer division drops the trailing values.
            displayableBarsCount = barDataProvider.size / dataStep
        } else {
            dataStep = 1
            displayableBarsCount = barDataProvider.size
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (barDataProvider.isEmpty()) {
            return
        }

        val contentLeft = paddingLeft
        val contentBottom = height - paddingBottom
        val contentTop = paddingTop
        val drawableWidth = (width - paddingRight) - contentLeft
        val contentHeight = contentBottom - contentTop

        // Integer width shared equally after one spacing per bar is subtracted, e.g. 100 pixels,
        // 10 bars and spacing 2 give (100 - 20) / 10 = 8.
        val barWidth =
            (drawableWidth - (displayableBarsCount * barSpacing)) / displayableBarsCount
        var left = contentLeft.toFloat()
        var right = left + barWidth
        val bottom = contentBottom.toFloat()

        // Visits data indices 0, dataStep, 2 × dataStep and so on, so each drawn bar shows one
        // sampled value rather than an aggregate.
        for (i in 0 until displayableBarsCount * dataStep step dataStep) {
            // A ratio of 1 puts the top at contentTop; a ratio of 0.25 puts it three quarters of
            // the way down.
            val scaledBarHeight = contentHeight * (1f - barDataProvider.getBarHeightRatio(i))
            val top = contentTop + scaledBarHeight

            // Highlighting is checked against the data index, so with a step above 1 only sampled
            // indices inside the range are shown highlighted.
            if (barDataProvider.isBarHighlighted(i)) {
                canvas.drawRect(left, top, right, bottom, barHighlightedPaint)
            } else {
                canvas.drawRect(left, top, right, bottom, barPaint)
            }

            left = right + barSpacing
            right = left + barWidth
        }
    }

    private fun loadAttributes(attrs: AttributeSet) {
        attrs.obtainStyledAttributes(context, styleable.BarChart) {

            barSpacing = it.getDimensionPixelSize(styleable.BarChart_barSpacing, defaultBarSpacing)

            barColor = it.getColor(styleable.BarChart_barColor, defaultBarColor)

            barHighlightColor = it.getColor(styleable.BarChart_barHighlightColor, defaultBarHighlightColor)
        }
    }
}
