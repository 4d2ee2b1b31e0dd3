/*
 * Resolves two colour sets through ResourcesHelper when created: one for selected days and one for
 * highlighted ranges, each holding range, peak, label background and label text colours.
 */
package com.draviria.android.search.calendar.widget

import androidx.annotation.ColorRes
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

data class CalendarHighlightConfig(private val resources: ResourcesHelper) {
    val selectedColors = createColors(
            R.color.white,
            R.color.blue_normal,
            R.color.blue_normal,
            R.color.white
    )
    val highlightColors = createColors(R.color.product_light, R.color.product_normal)

    /**
     * The label background defaults to the range colour and the label text to the peak colour, so
     * highlightColors uses product_light and product_normal for its label.
     */
    private fun createColors(@ColorRes bgRange: Int, @ColorRes bgPeak: Int, @ColorRes labelBg: Int = bgRange, @ColorRes labelText: Int = bgPeak) =
            HighlightColors(
                    resources.getColor(bgRange), resources.getColor(bgPeak), resources.getColor(labelBg), resources.getColor(labelText)
            )
}
