/*
 * Holds the display state for a baggage summary widget and derives visibility flags from its list
 * of baggage items. The hand and hold rows are looked up by category in baggageVisuals, so their
 * visibility follows the list contents. Click and URL callbacks travel with the data.
 */
package com.draviria.android.baggage.model.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.draviria.android.baggage.model.logic.BaggageBundle

data class BaggageSummaryWidgetVisual(
    val baggageVisuals: List<BaggageSummaryItemVisual>,
    val handBaggageBundleVisual: BaggageSummaryBundleVisual,
    val holdBaggageBundleVisual: BaggageSummaryBundleVisual,
    val isNoBaggagePlaceholderVisible: Boolean,
    val covidTooltipVisual: TooltipVisual?,
    val covidTooltipVisible: Boolean = covidTooltipVisual != null,
    val onUrlClick: (url: String, modal: String) -> Unit = { _, _ -> }
) {
    // Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with the
    // empty listener.
    var onClickListener: (category: BaggageBundle.CombinationCategory) -> Unit = {}

    val isBaggageListVisible: Boolean
        get() = this.baggageVisuals.isNotEmpty()

    val handBaggageVisual: BaggageSummaryItemVisual?
        get() = this.baggageVisuals.find { item ->
            item.category == BaggageBundle.CombinationCategory.HAND_BAGGAGE
        }

    val isHandBaggageVisible: Boolean get() = this.handBaggageVisual != null

    val holdBaggageVisual: BaggageSummaryItemVisual?
        get() = this.baggageVisuals.find { item ->
            item.category == BaggageBundle.CombinationCategory.HOLD_BAGGAGE
        }

    val isHoldBaggageVisible: Boolean get() = this.holdBaggageVisual != null

    // Counts entries, not categories, so two hand-baggage entries also show the separator.
    val isSeparatorVisible: Boolean get() = this.baggageVisuals.size == 2

    data class BaggageSummaryItemVisual(
        val price: String? = null,
        val items: List<SingleBagItemVisual> = emptyList(),
        val category: BaggageBundle.CombinationCategory? = null
    )

    data class BaggageSummaryBundleVisual(
        val isAddButtonVisible: Boolean,
        val isNoBaggagePlaceholderVisible: Boolean,
        val priceText: String,
        val isErrorVisible: Boolean
    )

    data class SingleBagItemVisual(
        val title: Int,
        val icon: Int,
        val dimensions: String
    ) {
        /**
         * Outside the constructor, so equals ignores it and copy resets it to 1.
         */
        var count: Int = 1

        /**
         * For example, a count of 3 gives "3x", which is shown only when the count is above 1.
         */
        val countText: String get() = "${count}x"

        val isCountTextVisible: Boolean get() = count > 1

        val isDimensionsVisible: Boolean get() = dimensions.isNotEmpty()
    }

    data class TooltipVisual(
        val text: String?,
        @ColorInt val textColor: Int,
        @DrawableRes val background: Int
    )
}
