/*
 * Builds the calendar's two color sets from resources: one for selected days and one for
 * highlighted days. Each set is built once, on first access, and then reused. Both sets go through
 * createColors, which resolves four color resource IDs into a HighlightColors.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import androidx.annotation.ColorRes
import com.draviria.android.orbit.R
import com.draviria.android.shared.base.helper.ResourcesHelper

internal data class CalendarHighlightConfig(
    private val resources: ResourcesHelper,
    val isAddressUsabilityIssues: () -> Boolean
) {
    /**
     * isAddressUsabilityIssues is read only when this value is first accessed, so a later change
     * in its result leaves the cached colors unchanged.
     */
    val selectedColors: HighlightColors by lazy {
        val selectedPrimaryColor = when {
            isAddressUsabilityIssues() -> R.color.orbit_blue_light
            else -> R.color.orbit_white
        }
        val selectedSecondaryColor = R.color.orbit_blue_normal
        createColors(selectedPrimaryColor, selectedSecondaryColor, selectedSecondaryColor, R.color.orbit_white)
    }

    val highlightColors: HighlightColors by lazy {
        createColors(R.color.orbit_product_light, R.color.orbit_product_normal)
    }

    /**
     * The header colors default to the body colors, so highlightColors gets two identical pairs,
     * while selectedColors sets its own header pair.
     */
    private fun createColors(
        @ColorRes primaryColorResource: Int,
        @ColorRes secondaryColorResource: Int,
        @ColorRes headerPrimaryColorResource: Int = primaryColorResource,
        @ColorRes headerSecondaryColorResource: Int = secondaryColorResource
    ) = HighlightColors(
        resources.getColor(primaryColorResource),
        resources.getColor(secondaryColorResource),
        resources.getColor(headerPrimaryColorResource),
        resources.getColor(headerSecondaryColorResource)
    )
}
