/*
 * Turns baggage bundles into display models for a baggage picker. `from` picks the hand or hold
 * bundle set, keeps only bundles open to the passenger's category, and maps each one through the
 * private `visual` extension. An empty bundle becomes a single free "no bag" placeholder, with
 * separate placeholders for infants. A non-empty bundle maps each item to a piece with name, icon
 * and size, may add a "no personal item" piece for hand baggage, and then folds equal pieces into
 * one with a count. Prices, strings, colours, units and airline names all come from the injected
 * helpers.
 */
package com.draviria.android.baggage.model.ui

import androidx.annotation.StringRes
import com.draviria.android.baggage.model.logic.BaggageBundle
import com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory.HAND_BAGGAGE
import com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory.HOLD_BAGGAGE
import com.draviria.android.baggage.model.logic.BaggageBundles
import com.draviria.android.baggage.model.logic.BaggageItem
import com.draviria.android.baggage.model.logic.input.BaggageInput
import com.draviria.android.baggage.model.logic.input.BaggageInput.PassengerCategory.INFANT
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.skypicker.main.R
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.extension.jsonNameValue

/**
 * The five placeholder pieces below are built once per factory and the same instances are handed
 * out in every visual that uses them.
 */
class BaggageBundleVisualFactory(private val resources: ResourcesHelper, private val currencyHelper: ICurrencyHelper, private val unitsHelper: UnitsHelper, private val airlinesCache: AirlinesCache) {

    /**
     * This is the only placeholder given a second colour; the others leave that argument at its
     * default.
     */
    private val noPersonalItemPieceVisual = BaggageBundleVisual.Item(BaggageItem.BaggageCategory.PERSONAL_ITEM, false, R.string.mobile_booking_baggage_no_personal_item, resources.getColor(R.color.orbit_ink_light), resources.getColor(R.color.orbit_orange_normal), R.string.orbit_icon_font_baggage_cabin_none)
    private val noCheckedBaggagePieceVisual = BaggageBundleVisual.Item(BaggageItem.BaggageCategory.HOLD_BAG, false, R.string.mobile_booking_baggage_no_checked_baggage, resources.getColor(R.color.orbit_ink_normal), icon = R.string.orbit_icon_font_baggage_checked_none)
    private val noCabinBaggagePieceVisual = BaggageBundleVisual.Item(BaggageItem.BaggageCategory.CABIN_BAG, false, R.string.mobile_booking_baggage_no_cabin, resources.getColor(R.color.orbit_ink_normal), icon = R.string.orbit_icon_font_baggage_cabin_none)
    private val noCheckedBaggageInfantPieceVisual = BaggageBundleVisual.Item(BaggageItem.BaggageCategory.HOLD_BAG, false, R.string.mobile_booking_baggage_no_checked_infant, resources.getColor(R.color.orbit_ink_normal), icon = R.string.orbit_icon_font_close)
    private val noCabinBaggageInfantPieceVisual = BaggageBundleVisual.Item(BaggageItem.BaggageCategory.CABIN_BAG, false, R.string.mobile_booking_baggage_no_cabin_infant, resources.getColor(R.color.orbit_ink_normal), icon = R.string.orbit_icon_font_close)

    /**
     * A bundle is kept only if one of its restrictions, as a lowercased enum name, equals the
     * passenger category's `jsonNameValue`, so a bundle with an empty restriction list is dropped.
     * The recheck tooltip is passed on only for hold baggage, and the infant flag selects the
     * infant placeholders.
     */
    fun from(baggageInput: BaggageInput, combinationCategory: BaggageBundle.CombinationCategory, handBagsBundles: BaggageBundles, holdBagsBundles: BaggageBundles, onUrlClick: (String, String) -> Unit): List<BaggageBundleVisual> = when (combinationCategory) {
            // This `when` names both categories and has no else branch, so adding a category
            // forces a choice of bundle set here.
            HAND_BAGGAGE -> handBagsBundles
            HOLD_BAGGAGE -> holdBagsBundles
        }.filter { bundle ->
            bundle.passengerRestriction.map { restriction -> restriction.toString().lowercase() }.contains(baggageInput.passengerCategory.jsonNameValue)

        }.map { it.visual(combinationCategory, (baggageInput.isRecheckRequired && combinationCategory == HOLD_BAGGAGE), it.containsPersonalItem, baggageInput.passengerCategory == INFANT, onUrlClick) }

    /**
     * The price goes through `priceFormatted`, so a non-empty bundle priced at 0 also shows the
     * free label. The priority-boarding note is always filled in, but it is shown only when the
     * restriction list of airline ids is non-empty.
     */
    private fun BaggageBundle.visual(category: BaggageBundle.CombinationCategory, recheckRequired: Boolean, containsPersonalItem: Boolean, isInfant: Boolean, urlClick: (String, String) -> Unit): BaggageBundleVisual = when {
        // A bundle with no items becomes one "no bag" placeholder priced at 0.0, which shows as
        // the free label; infants get their own placeholder.
        items.isEmpty() -> BaggageBundleVisual(group = category, index = index,
                price = 0.0.priceFormatted,
                isSelectable = true,
                isTooltipVisible = false,
                pieces = listOfNotNull(
                        when {
                            // The infant checks must come before the general ones because `when`
                            // takes the first branch that matches.
                            category == HAND_BAGGAGE && isInfant -> noCabinBaggageInfantPieceVisual
                            category == HAND_BAGGAGE -> noCabinBaggagePieceVisual
                            category == HOLD_BAGGAGE && isInfant -> noCheckedBaggageInfantPieceVisual
                            category == HOLD_BAGGAGE -> noCheckedBaggagePieceVisual
                            else -> null
                        }
                )
        )
        else -> BaggageBundleVisual(group = category, index = index,
                price = price.amount.priceFormatted,
                isSelectable = true,
                note = resources.getString(R.string.mobile_booking_baggage_priority_boarding, priorityBoardingRestriction.let { airlinesCache.getAirlinesByIds(it).joinToString(", ", transform = { it.name }) }),
                isNoteVisible = priorityBoardingRestriction.isNotEmpty(),
                tooltip = (if (recheckRequired) resources.getString(R.string.mobile_booking_baggage_recheck_tooltip) else null),
                isTooltipVisible = (if (recheckRequired) resources.getString(R.string.mobile_booking_baggage_recheck_tooltip) else null) != null,
                pieces = items.map { it.visual(it.category) }.let {
                    // The missing personal item is added before merging, so it is counted and
                    // deduplicated along with the real pieces.
                    if (category == HAND_BAGGAGE && !containsPersonalItem) it.addNoPersonalItemVisual() else it
                }.mergeSimilarItems(),
                onUrlClick = urlClick
        )
    }

    /**
     * Name and icon come from the item's own category, while the piece is tagged with the
     * `category` argument; the only caller passes the same value. Real items are marked available
     * and always show their size.
     */
    private fun BaggageItem.visual(category: BaggageItem.BaggageCategory) = BaggageBundleVisual.Item(category, true, getCategoryName(this.category), resources.getColor(R.color.orbit_ink_normal), icon = getCategoryIcon(this.category), size = getFormattedBagDimensions(this.dimensions), isSizeVisible = true)

    private fun List<BaggageBundleVisual.Item>.addNoPersonalItemVisual(): List<BaggageBundleVisual.Item> =
            if (this.none { !it.isAvailable && it.category == BaggageItem.BaggageCategory.PERSONAL_ITEM }) {
                this.plus(noPersonalItemPieceVisual)
            } else {
                this
            }

    /**
     * Positive amounts are formatted in the selected currency; zero or negative amounts show the
     * free label. For example, 25.0 gives a currency string and 0.0 gives the free text.
     */
    private val Double.priceFormatted: String
        get() = if (this > 0) currencyHelper.formatInSelected(this) else resources.getString(R.string.mobile_booking_baggage_price_free)

    /**
     * This is true when at least one item in the bundle is a personal item.
     */
    private val BaggageBundle.containsPersonalItem: Boolean
        get() = this.items.count { it.category == BaggageItem.BaggageCategory.PERSONAL_ITEM } > 0

    @StringRes
    private fun getCategoryIcon(category: BaggageItem.BaggageCategory) = when (category) {
        BaggageItem.BaggageCategory.PERSONAL_ITEM -> R.string.orbit_icon_font_baggage_personal_item
        BaggageItem.BaggageCategory.CABIN_BAG -> R.string.orbit_icon_font_baggage_cabin
        BaggageItem.BaggageCategory.HOLD_BAG -> R.string.orbit_icon_font_baggage_checked
    }

    @StringRes
    private fun getCategoryName(category: BaggageItem.BaggageCategory) = when (category) {
        BaggageItem.BaggageCategory.PERSONAL_ITEM -> R.string.mobile_booking_baggage_personal_item
        BaggageItem.BaggageCategory.CABIN_BAG -> R.string.mobile_booking_baggage_cabin_bag
        BaggageItem.BaggageCategory.HOLD_BAG -> R.string.mobile_booking_baggage_checked_bag
    }

    /**
     * A missing height, width or length is formatted as 0. Height and width use the short suffix,
     * and length uses the helper's default. The weight is appended only when present, after
     * `toInt`, so 10.5 becomes 10 before it is formatted as kilograms.
     */
    private fun getFormattedBagDimensions(dimensions: BaggageItem.BaggageDimensions): String {
        var result = unitsHelper.formatCentimeters(dimensions.height?.toDouble() ?: 0.0, isLongSuffix = false) + "x" +
                unitsHelper.formatCentimeters(dimensions.width?.toDouble() ?: 0.0, isLongSuffix = false) + "x" +
                unitsHelper.formatCentimeters(dimensions.length ?: 0)

        dimensions.weight?.toInt()?.let {
            result += ", " + unitsHelper.formatKilograms(it)
        }

        return result
    }

    // Keeps one entry per distinct item, with its count set to how often it occurs.
    private fun List<BaggageBundleVisual.Item>.mergeSimilarItems(): List<BaggageBundleVisual.Item> =
            mutableListOf<BaggageBundleVisual.Item>()
                    .apply {
                        // Pieces keep the order of their first occurrence. For example, [cabin,
                        // cabin, personal] becomes [cabin with count 2, personal with count 1].
                        // Both `count` and `contains` use the equality defined by `Item`.
                        this@mergeSimilarItems.forEach { item ->
                            val count = this@mergeSimilarItems.count { it == item }
                            if (!contains(item)) {
                                // `apply` writes the count onto the kept item instance itself, not
                                // onto a copy.
                                add(item.apply {
                                    this.count = count
                                })
                            }
                        }
                    }
                    .toList()

}
