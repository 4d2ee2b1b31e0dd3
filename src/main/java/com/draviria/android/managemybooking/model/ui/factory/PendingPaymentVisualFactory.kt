/*
 * Builds PendingPaymentVisual display models from two stored record types: pending additional
 * services and additional bookings. Both from overloads pass the raw category string through
 * getCategory, which turns it into a Category enum. They then get a localized category label from
 * that enum and a price string from getFormattedPrice. Price formatting depends on the currency
 * the currency helper reports as selected at call time, so the same record can format differently
 * after that selection changes. Unrecognised category strings are logged to crashlytics but still
 * produce a visual.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.currency.impl.domain.CurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.ui.PendingPaymentVisual
import com.evtevia.skypicker.realm.RAdditionalBooking
import com.evtevia.skypicker.realm.RPendingAdditionalService
import java.util.Locale

class PendingPaymentVisualFactory(
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val crashlytics: Crashlytics
) {

    /**
     * Maps a pending service field by field, with count fixed at 1. A null currency falls back to
     * CurrencyHelper.FALLBACK_CURRENCY, and the same fallback goes to getFormattedPrice, so the
     * stored currency and the formatted text agree.
     */
    fun from(pendingAdditionalService: RPendingAdditionalService): PendingPaymentVisual {
        return pendingAdditionalService.run {
            // Shadows the record's raw category string with the parsed enum. Inside this block,
            // category now means the enum, which the needsComment check and getCategoryName rely
            // on.
            val category = getCategory(category)

            PendingPaymentVisual(
                id = abid,
                category = category,
                created = created,
                updated = updated,
                currency = currency ?: CurrencyHelper.FALLBACK_CURRENCY,
                price = price,
                description = description.orEmpty(),
                comment = if (category.needsComment) comment.orEmpty() else "",
                status = status.orEmpty(),
                count = 1,
                formattedPrice = getFormattedPrice(price, currency ?: CurrencyHelper.FALLBACK_CURRENCY),
                categoryName = getCategoryName(category)
            )
        }
    }

    /**
     * Returned pending payment visual leaves some fields at their defaults, see:
     * @see PendingPaymentVisual.created
     * @see PendingPaymentVisual.updated
     * @see PendingPaymentVisual.description
     */
    fun from(additionalBooking: RAdditionalBooking): PendingPaymentVisual {
        // Unlike the other overload, currency is fixed to "EUR" for both the field and the
        // formatted price, and a null abid becomes 0. Status comes from finalStatus, and
        // paymentExpiration is multiplied by 1000 when present, so 5 becomes 5000, while null
        // stays null through the safe call.
        return additionalBooking.run {
            val category = getCategory(category)

            PendingPaymentVisual(
                id = abid ?: 0,
                category = category,
                currency = "EUR",
                price = price,
                comment = if (category.needsComment) comment.orEmpty() else "",
                status = finalStatus.orEmpty(),
                count = if (additionalBooking.isOfBagsCategory() && (additionalBooking.bags ?: 0) > 1) {
                    bags ?: 1
                } else {
                    1
                },
                paymentExpiration = paymentExpiration?.times(1000),
                formattedPrice = getFormattedPrice(additionalBooking.price, "EUR"),
                categoryName = getCategoryName(category)
            )
        }
    }

    /**
     * Blank or null input returns UNKNOWN without logging. Otherwise the string is lowercased with
     * Locale.ROOT, so "Extras.Bags" matches "extras.bags" on any device locale. Several raw
     * spellings share one enum: "sports_equipment" and "service.sports_equipment" both give
     * SERVICE_SPORTS_EQUIPMENT, while "bags" and "service.baggage" stay distinct.
     */
    private fun getCategory(category: String?): PendingPaymentVisual.Category {
        return if (category == null || category.isBlank()) {
            PendingPaymentVisual.Category.UNKNOWN
        } else {
            when (category.lowercase(Locale.ROOT)) {
                "price_change" -> PendingPaymentVisual.Category.PRICE_CHANGE
                "extras.bags" -> PendingPaymentVisual.Category.EXTRAS_BAGS
                "service.allocated_seating" -> PendingPaymentVisual.Category.SERVICE_SEATING
                "booking.restore" -> PendingPaymentVisual.Category.BOOKING_RESTORE
                "extras.passenger_details_change" -> PendingPaymentVisual.Category.EXTRAS_PASSENGER_DETAILS_CHANGE
                "flights" -> PendingPaymentVisual.Category.FLIGHTS
                "service.sports_equipment" -> PendingPaymentVisual.Category.SERVICE_SPORTS_EQUIPMENT
                "service.baggage" -> PendingPaymentVisual.Category.SERVICE_BAGGAGE
                "passenger_details_change" -> PendingPaymentVisual.Category.PASSENGER_DETAILS_CHANGE
                "extras.change_flight" -> PendingPaymentVisual.Category.EXTRAS_CHANGE_FLIGHT
                "service.special_assistance" -> PendingPaymentVisual.Category.SERVICE_SPECIAL_ASSISTANCE
                "bags" -> PendingPaymentVisual.Category.BAGS
                "extras.other" -> PendingPaymentVisual.Category.EXTRAS_OTHER
                "sports_equipment" -> PendingPaymentVisual.Category.SERVICE_SPORTS_EQUIPMENT
                "update_insurances" -> PendingPaymentVisual.Category.UPDATE_INSURANCES
                "special_assistance" -> PendingPaymentVisual.Category.SERVICE_SPECIAL_ASSISTANCE
                "meals_on_board" -> PendingPaymentVisual.Category.SERVICE_MEALS_ON_BOARD
                "service.travelling_with_pets" -> PendingPaymentVisual.Category.SERVICE_PETS
                "service.other" -> PendingPaymentVisual.Category.SERVICE_OTHER
                "service.priority_boarding" -> PendingPaymentVisual.Category.SERVICE_PRIORITY_BOARDING
                "travelling_with_pets" -> PendingPaymentVisual.Category.SERVICE_PETS
                "musical_equipment" -> PendingPaymentVisual.Category.SERVICE_MUSICAL_EQUIPMENT
                "service.infant" -> PendingPaymentVisual.Category.SERVICE_INFANT
                "service.musical_equipment" -> PendingPaymentVisual.Category.SERVICE_MUSICAL_EQUIPMENT
                "allocated_seating" -> PendingPaymentVisual.Category.SERVICE_SEATING
                "service.meals_on_board" -> PendingPaymentVisual.Category.SERVICE_MEALS_ON_BOARD
                else -> {
                    // Each unmapped non-blank value is logged with its lowercased text before the
                    // fallback to UNKNOWN, so the caller still gets a visual rather than a
                    // failure.
                    crashlytics.log(
                        StringIndexOutOfBoundsException(
                            "Missing category enum value for category: ${category.lowercase(Locale.ROOT)}"
                        )
                    )
                    PendingPaymentVisual.Category.UNKNOWN
                }
            }
        }
    }

    /**
     * Every Category, UNKNOWN included, becomes display text through its stringRes.
     */
    private fun getCategoryName(category: PendingPaymentVisual.Category) =
        resources.getString(category.stringRes)

    /**
     * A null price yields the selected currency code followed by "???", e.g. "USD???". When the
     * source currency equals the selected one, the amount goes through formatInProvided; otherwise
     * formatInSelected receives the amount together with its source currency. Both paths widen the
     * Float to Double first.
     */
    private fun getFormattedPrice(price: Float?, currency: String): String {
        return if (price == null) {
            "${currencyHelper.selectedCurrencyCode}???"
        } else {
            if (currencyHelper.selectedCurrencyCode == currency) {
                currencyHelper.formatInProvided(price.toDouble(), currency)
            } else {
                currencyHelper.formatInSelected(price.toDouble(), currency)
            }
        }
    }

}
