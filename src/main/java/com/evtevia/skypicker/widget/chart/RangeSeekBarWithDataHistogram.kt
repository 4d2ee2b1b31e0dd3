/*
 * Stacks an IntBarChart histogram and an IntRangeSeekBarNormal in a FrameLayout so the seek bar's
 * selected range highlights the matching histogram bars. Construction inflates both children,
 * applies any styled attributes, and then connects the seek bar's change listener. Ranges dragged
 * on the seek bar and ranges assigned through selectedRange both go through
 * onSelectedRangeChanged. That method updates the highlighting and then calls
 * onRangeChangeListener. The chart height also sets the seek bar's top margin, so its bar sits at
 * the chart's bottom edge.
 */
package com.evtevia.skypicker.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetRangeSeekbarForDataPopulationChartBinding
import com.evtevia.skypicker.extension.setViewMargins
import com.evtevia.skypicker.widget.IntRangeSeekBarNormal
import com.evtevia.skypicker.widget.RangeSeekBarExponential
import android.widget.FrameLayout
import org.koin.android.ext.android.inject

class RangeSeekBarWithDataHistogram @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The delegate expression runs during construction, so the context must lead to an activity,
     * or the non-null assertion throws.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject()

    var onRangeChangeListener: ((IntRange) -> Unit)? = null

    private lateinit var histogram: IntBarChart
    private lateinit var seekBar: IntRangeSeekBarNormal

    /**
     * Both children must be inflated before loadAttributes, because it writes into them.
     */
    init {
        addBarChart()
        addRangeSeekBar()

        attrs?.let(::loadAttributes)

        connectRangeSeekBarWithBarChart()
    }

    var valuesRange: IntRange
        get() = seekBar.absoluteMinValue.toInt()..seekBar.absoluteMaxValue.toInt()
        set(value) = seekBar.setRangeValues(value.first, value.last)

    var selectedRange: IntRange
        get() = seekBar.selectedMinValue.toInt()..seekBar.selectedMaxValue.toInt()
        set(value) {
            seekBar.selectedMinValue = value.first
            seekBar.selectedMaxValue = value.last

            onSelectedRangeChanged(selectedRange)
        }

    var histogramValues: List<Int> get() = histogram.values
        set(value) { histogram.values = value }

    /**
     * If an attribute is absent, the defaults are the range 0..100, single thumb off, and the
     * height from the dimension resource.
     */
    private fun loadAttributes(attrs: AttributeSet) = attrs.obtainStyledAttributes(
        context,
        com.evtevia.skypicker.R.styleable.RangeSeekBarWithDataHistogram
    ) {
        val start = it.getInteger(4, 0)
        val end = it.getInteger(3, 100)
        val singleThumb = it.getBoolean(5, false)
        val chartHeight = it.getDimensionPixelSize(
            0,
            resourcesHelper.getDimensionPixelSize(R.dimen.widget_histogram_height)
        )

        val maxLabel = it.getString(1)
        val minLabel = it.getString(2)

        valuesRange = start..end
        seekBar.singleThumb = singleThumb

        applyChartHeight(chartHeight)
        seekBar.absoluteMaxValueLabel = maxLabel
        seekBar.absoluteMinValueLabel = minLabel
    }

    private fun applyChartHeight(chartHeight: Int) {
        histogram.layoutParams?.height = chartHeight

        // Top margin that places the top edge of the seek bar's bar at the chart's bottom
        val diff = chartHeight.toFloat() - (seekBar.barY - seekBar.barHeight / 2)

        // For example, chartHeight 200, barY 30 and barHeight 10 give 200 - (30 - 5) = 175 as the
        // top margin.
        seekBar.setViewMargins(top = diff.toInt())
    }

    private fun addBarChart() {
        histogram = LayoutInflater
            .from(context)
            .inflate(R.layout.widget_histogram_for_range_seekbar_with_histogram, this, false) as IntBarChart
        addView(histogram)
    }

    private fun addRangeSeekBar() {
        seekBar = WidgetRangeSeekbarForDataPopulationChartBinding
            .inflate(LayoutInflater.from(context))
            .root as IntRangeSeekBarNormal
        addView(seekBar)
    }

    private fun connectRangeSeekBarWithBarChart() {
        seekBar.onRangeSeekBarChangeListener = object : RangeSeekBarExponential.DefaultOnRangeSeekBarChangeListener<Int>() {
            override fun onValuesChanged(bar: RangeSeekBarExponential<Int>, minValue: Int, maxValue: Int) {
                onSelectedRangeChanged(minValue..maxValue)
            }
        }
    }

    private fun onSelectedRangeChanged(range: IntRange) {
        // Because until excludes the end, a range of 2..5 highlights indices 2, 3 and 4.
        histogram.setHighlightedIndices(range.first until range.last)
        // The listener runs after the highlighting, so it sees the histogram already updated.
        onRangeChangeListener?.invoke(range)
    }
}
