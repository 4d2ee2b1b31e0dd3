/*
 * Abstract view that draws the values list as bottom-aligned bars scaled against the largest
 * value, painting indices in the highlighted range in a second color. Setting values stores them
 * in BarChartDataProvider and requests layout. onLayout then derives how many bars fit and how
 * many values each bar steps over, and onDraw walks the data at that step. Spacing and colors come
 * from layout attributes, falling back to color resources read through an injected
 * ResourcesHelper.
 */
package com.evtevia.skypicker.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.evtevia.skypicker.R
import kotlin.math.ceil
import org.koin.android.ext.android.inject

abstract class BarChart<T : Number> @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleAttribute: Int = 0
) : View(context, attributes, defaultStyleAttribute) {

    /**
     * Injected from the hosting activity's scope; getActivity() must return an activity or
     * construction fails, because the color defaults are read while barColor and barHighlightColor
     * are initialized.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject()

    private val defaultBarColor: Int by lazy { resourcesHelper.getColor(com.skypicker.main.R.color.orbit_cloud_normal) }
    private val defaultBarHighlightColor by lazy { resourcesHelper.getColor(com.skypicker.main.R.color.orbit_blue_normal) }
    private var defaultBarSpacing = 0
    private var dataStep = 1
    private var displayableBarsCount: Int = 0

    private val barDataProvider = BarChartDataProvider<T>()

    var barSpacing = defaultBarSpacing
    var barColor = defaultBarColor
    var barHighlightColor = defaultBarHighlightColor

    private val barPaint = Paint()

    private val barHighlightedPaint = Paint()

    var values: List<T>
        get() = barDataProvider.data
        set(barValues) {
            barDataProvider.updateData(barValues)
            requestLayout()
            invalidate()
        }

    /**
     * Only redraws: highlighting changes neither bar count nor widths, so no layout is needed.
     */
    fun setHighlightedIndices(highlighted: IntRange) {
        barDataProvider.updateHighlightedIndices(highlighted)
        invalidate()
    }

    init {
        if (attributes != null) {
            loadAttributes(attributes)
        }
        barPaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = barColor
        }
        barHighlightedPaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = barHighlightColor
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // dataStep and displayableBarsCount are recomputed only here, on every layout, which setting
        // values requests. With fewer pixels than values, 500 values in 200px give step 3 and 166 bars.
        val displayableWidth = width - paddingLeft - paddingRight
        if (displayableWidth < barDataProvider.size) {
            dataStep = ceil(barDataProvider.size / displayableWidth.toFloat()).toInt()
            displayableBarsCount = barDataProvider.size / dataStep
        } else {
            dataStep = 1
            displayableBarsCount = barDataProvider.size
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (barDataProvider.isEmpty || displayableBarsCount == 0) return

        val left = paddingLeft
        val bottom = height - paddingBottom
        val top = paddingTop
        val right = width - paddingRight
        // Integer division reserves one spacing per bar, with the last one trailing at the right
        // edge: 200px with 10 bars and spacing 4 gives (200 - 40) / 10 = 16px bars.
        val barWidth = (right - left - barSpacing * displayableBarsCount) / displayableBarsCount

        var barLeft = left.toFloat()
        var barRight = (left + barWidth).toFloat()

        val availableHeight = bottom - top

        // Samples every dataStep-th value instead of combining them; with step 3 and 166 bars it
        // reads indices 0, 3, ... 495, so values after the last sampled index are not drawn.
        for (i in 0 until displayableBarsCount * dataStep step dataStep) {
            val ratio = barDataProvider.getBarHeightRatio(i)
            // A ratio of 1, the maximum, reaches the top padding; 0.25 leaves three quarters of
            // availableHeight empty above the bar.
            val barTop = top + availableHeight.toFloat() * (1 - ratio)
            val barBottom = bottom.toFloat()

            if (barDataProvider.isBarHighlighted(i)) {
                canvas.drawRect(barLeft, barTop, barRight, barBottom, barHighlightedPaint)
            } else {
                canvas.drawRect(barLeft, barTop, barRight, barBottom, barPaint)
            }
            barLeft += barWidth + barSpacing
            barRight = barLeft + barWidth
        }
    }

    private fun loadAttributes(attributes: AttributeSet) {
        attributes.obtainStyledAttributes(context, R.styleable.BarChart) {
            barSpacing = it.getDimensionPixelSize(R.styleable.BarChart_barSpacing, defaultBarSpacing)
            barColor = it.getColor(R.styleable.BarChart_barColor, defaultBarColor)
            barHighlightColor = it.getColor(R.styleable.BarChart_barHighlightedColor, defaultBarHighlightColor)
        }
    }
}
