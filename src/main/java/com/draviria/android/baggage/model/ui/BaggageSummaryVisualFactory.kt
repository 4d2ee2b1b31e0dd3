/*
 * Builds the baggage summary widget's visual model for one passenger from the hand and hold bundle
 * offers in the booking baggage engine and from the passenger's selected baggage. `from` is the
 * only entry point. It picks the bundle list for the passenger's age group, decides which of the
 * two sections can be bought, turns each selected bundle into item rows and chooses a tooltip.
 * Prices are formatted by the currency helper and sizes by the units helper. Equal item rows
 * inside a bundle collapse into one row that carries a count.
 */
package com.draviria.android.baggage.model.ui

import androidx.annotation.StringRes
import com.draviria.android.baggage.model.logic.BaggageBundle
import com.draviria.android.baggage.model.logic.BaggageBundles
import com.draviria.android.baggage.model.logic.BaggageItem
import com.draviria.android.booking.engine.BookingBaggageEngine
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.skypicker.main.R

class BaggageSummaryVisualFactory(
    private val unitsHelper: UnitsHelper,
    private val currencyHelper: ICurrencyHelper,
    private val resources: ResourcesHelper,
    private val bookingBaggageEngine: BookingBaggageEngine
) {

    /**
     * One shared row instance is reused for every empty bundle that is not hand baggage, with
     * empty dimensions so no size text is shown.
     */
    private val noSelectedHoldBaggageVisual = BaggageSummaryWidgetVisual.SingleBagItemVisual(
        title = R.string.mobile_booking_baggage_no_checked_baggage,
        icon = R.string.orbit_icon_font_baggage_checked_none,
        dimensions = ""
    )

    private val noSelectedHandBaggageVisual = BaggageSummaryWidgetVisual.SingleBagItemVisual(
        title = R.string.mobile_booking_baggage_no_personal_item,
        icon = R.string.orbit_icon_font_baggage_cabin_none,
        dimensions = ""
    )

    /**
     * The price texts use the lowest price of a non-empty bundle with zero not shown as free, so a
     * section with no paid offer shows the formatted 0.0 amount.
     */
    fun from(
        passenger: Passenger,
        isRecheck: Boolean,
        onUrlClick: (screen: String, target: String) -> Unit
    ): BaggageSummaryWidgetVisual {
        val selectedBaggage = passenger.selectedBaggage
        val isCabinAvailable = isBaggageAvailable(passenger, bookingBaggageEngine.handBagsBundles)
        val isCheckedAvailable = isBaggageAvailable(passenger, bookingBaggageEngine.holdBagsBundles)
        // A section contributes its selected bundle only when it can be bought and a bundle is
        // selected, so the list holds zero, one or two entries, hand first.
        val selectedBundles = listOfNotNull(
            if (isCabinAvailable) selectedBaggage.handBags else null,
            if (isCheckedAvailable) selectedBaggage.holdBags else null
        )
        // The placeholders are mutually exclusive by case: cabin unavailable with checked
        // available shows the hand-section placeholder, and both unavailable shows only the
        // widget-level placeholder, never the per-section ones.
        return BaggageSummaryWidgetVisual(
            baggageVisuals = selectedBundles.map { visualForBundle(it) },
            handBaggageBundleVisual = BaggageSummaryWidgetVisual.BaggageSummaryBundleVisual(
                isAddButtonVisible = isCabinAvailable && selectedBaggage.handBags == null,
                isNoBaggagePlaceholderVisible = !isCabinAvailable && isCheckedAvailable,
                priceText = resources.getString(R.string.mobile_destination_search_flight_price_text,
                    formatPrice(lowestPriceFor(passenger, bookingBaggageEngine.handBagsBundles), false)
                ),
                isErrorVisible = !passenger.selectedBaggage.isHandBaggageValid
            ),
            holdBaggageBundleVisual = BaggageSummaryWidgetVisual.BaggageSummaryBundleVisual(
                isAddButtonVisible = isCheckedAvailable && selectedBaggage.holdBags == null,
                isNoBaggagePlaceholderVisible = !isCheckedAvailable && isCabinAvailable,
                priceText = resources.getString(R.string.mobile_destination_search_flight_price_text,
                    formatPrice(lowestPriceFor(passenger, bookingBaggageEngine.holdBagsBundles), false)
                ),
                isErrorVisible = !passenger.selectedBaggage.isHoldBaggageValid
            ),
            isNoBaggagePlaceholderVisible = !isCabinAvailable && !isCheckedAvailable,
            covidTooltipVisual = when {
                // Branches are tried in order, and the covid flag is read only from the hand
                // bundles; a recheck with no covid flag gets no tooltip, and a non-recheck with no
                // covid flag gets the info tooltip only when checked baggage can be bought.
                isRecheck && isCovidWarningVisible(passenger, bookingBaggageEngine.handBagsBundles) -> {
                    warningTooltipFor(resources.getString(R.string.mobile_mmb_baggage_recheck_tooltip_covid))
                }
                !isRecheck && isCovidWarningVisible(passenger, bookingBaggageEngine.handBagsBundles) -> {
                    warningTooltipFor(resources.getString(R.string.mobile_booking_baggage_cabin_covid_tooltip))
                }
                !isRecheck && !isCovidWarningVisible(passenger, bookingBaggageEngine.handBagsBundles)
                        && isCheckedAvailable -> {
                    infoTooltipFor(resources.getString(R.string.mobile_booking_baggage_travel_safely_tooltip))
                }
                else -> null
            },
            onUrlClick = onUrlClick
        )
    }

    /**
     * Infant is tested before child, so a passenger matching both gets the infant bundles.
     */
    private fun bundlesFor(passenger: Passenger, bundles: BaggageBundles) = when {
        passenger.isInfant() -> bundles.infantBundles
        passenger.isChild() -> bundles.childBundles
        else -> bundles.adultBundles
    }

    /**
     * Empty bundles add nothing to the sum, so an age group whose only bundle has no items counts
     * as unavailable.
     */
    private fun isBaggageAvailable(
        passenger: Passenger,
        bundles: BaggageBundles
    ) = bundlesFor(passenger, bundles).sumBy { it.items.count() } > 0

    private fun isCovidWarningVisible(
        passenger: Passenger,
        bundles: BaggageBundles
    ) = bundlesFor(passenger, bundles).any { bundle ->
        bundle.items.any {
            it.isCovidWarningVisible
        }
    }

    /**
     * Filtering out empty bundles keeps a zero-priced "no bag" option from becoming the minimum;
     * with no non-empty bundles, `min()` returns null and the result is 0.0.
     */
    private fun lowestPriceFor(
        passenger: Passenger,
        bundles: BaggageBundles
    ) = bundlesFor(passenger, bundles)
        .filter { it.items.isNotEmpty() }
        .map { it.price.amount }
        .min() ?: 0.0

    private fun visualForBundle(bundle: BaggageBundle): BaggageSummaryWidgetVisual.BaggageSummaryItemVisual {
        // An empty bundle is shown as one placeholder row priced with the free label; the hand
        // category gets the no-personal-item row, and every other category gets the
        // no-checked-baggage row.
        return if (bundle.items.isEmpty()) {
            BaggageSummaryWidgetVisual.BaggageSummaryItemVisual(
                items = listOf(
                    noSelectedHoldBaggageVisual.takeIf { bundle.category != BaggageBundle.CombinationCategory.HAND_BAGGAGE }
                        ?: noSelectedHandBaggageVisual
                ),
                price = formatPrice(0.0, true),
                category = bundle.category
            )
        } else {
            // Item rows are built one per item and then merged, so two identical cabin bags appear
            // as a single row with a count of 2.
            BaggageSummaryWidgetVisual.BaggageSummaryItemVisual(
                price = formatPrice(bundle.price.amount, true),
                items = bundle.items.map {
                    visualForItem(it)
                }.let { mergeSameItems(it) },
                category = bundle.category
            )
        }
    }

    private fun visualForItem(item: BaggageItem): BaggageSummaryWidgetVisual.SingleBagItemVisual {
        return BaggageSummaryWidgetVisual.SingleBagItemVisual(
            title = categoryNameForBaggage(item.category),
            icon = categoryIconForBaggage(item.category),
            dimensions = formatBagDimensions(item.dimensions)
        )
    }

    /**
     * Only an amount of exactly 0.0 or below can take the free label, and only when
     * `showZeroAsFree` is set; negative amounts with the flag unset fall through to normal
     * formatting.
     */
    private fun formatPrice(amount: Double, showZeroAsFree: Boolean): String = when {
        amount > 0.0 -> currencyHelper.formatInSelected(amount)
        showZeroAsFree -> resources.getString(R.string.mobile_booking_baggage_price_free)
        else -> currencyHelper.formatInSelected(amount)
    }

    @StringRes
    private fun categoryNameForBaggage(category: BaggageItem.BaggageCategory): Int {
        return when (category) {
            BaggageItem.BaggageCategory.PERSONAL_ITEM -> R.string.mobile_booking_baggage_personal_item
            BaggageItem.BaggageCategory.CABIN_BAG -> R.string.mobile_booking_baggage_cabin_bag
            BaggageItem.BaggageCategory.HOLD_BAG -> R.string.mobile_booking_baggage_checked_bag
        }
    }

    @StringRes
    private fun categoryIconForBaggage(category: BaggageItem.BaggageCategory): Int {
        return when (category) {
            BaggageItem.BaggageCategory.PERSONAL_ITEM -> R.string.orbit_icon_font_baggage_personal_item
            BaggageItem.BaggageCategory.CABIN_BAG -> R.string.orbit_icon_font_baggage_cabin
            BaggageItem.BaggageCategory.HOLD_BAG -> R.string.orbit_icon_font_baggage_checked
        }
    }

    private fun formatBagDimensions(dimensions: BaggageItem.BaggageDimensions): String {
        // A missing height or width becomes 0.0 and is formatted with the short suffix; a missing
        // length becomes 0 and goes through the integer overload with its default suffix.
        val height = unitsHelper.formatCentimeters(dimensions.height?.toDouble() ?: 0.0, isLongSuffix = false)
        val width = unitsHelper.formatCentimeters(dimensions.width?.toDouble() ?: 0.0, isLongSuffix = false)
        val length = unitsHelper.formatCentimeters(dimensions.length ?: 0)
        // Weight is appended after a comma and space only when present; a null weight adds an
        // empty string, so the text ends after the length.
        val weight = dimensions.weight?.let {
            ", ${unitsHelper.formatKilograms(it.toInt())}"
        } ?: ""
        return "${height}x${width}x$length$weight"
    }

    /**
     * The info and warning tooltips differ only in text color and background drawable.
     */
    private fun infoTooltipFor(text: String): BaggageSummaryWidgetVisual.TooltipVisual {
        return BaggageSummaryWidgetVisual.TooltipVisual(
            text = text,
            textColor = resources.getColor(R.color.orbit_blue_dark),
            background = R.drawable.background_info_box
        )
    }

    private fun warningTooltipFor(text: String): BaggageSummaryWidgetVisual.TooltipVisual {
        return BaggageSummaryWidgetVisual.TooltipVisual(
            text = text,
            textColor = resources.getColor(R.color.orbit_orange_dark),
            background = R.drawable.background_warning_box
        )
    }

    /**
     * Rows are compared with `SingleBagItemVisual`'s own equality; the first occurrence keeps its
     * position and gets its `count` set in place, so the input elements are mutated.
     */
    private fun mergeSameItems(list: List<BaggageSummaryWidgetVisual.SingleBagItemVisual>): List<BaggageSummaryWidgetVisual.SingleBagItemVisual> {
        val mergedList = mutableListOf<BaggageSummaryWidgetVisual.SingleBagItemVisual>()
        list.forEach { element ->
            val numDuplicates = list.count { it == element }
            if (!mergedList.contains(element)) {
                element.count = numDuplicates
                mergedList.add(element)
            }
        }
        // Returns a read-only copy rather than the mutable working list.
        return mergedList.toList()
    }

}
