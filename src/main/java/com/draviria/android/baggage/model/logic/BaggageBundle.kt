/*
 * Models a baggage offer: a bundle of items in one category with a combination price, an optional
 * priority-boarding price and passenger restrictions, serialized through Moshi-generated adapters.
 * The total price is derived by adding the two prices field by field, and bundles can be compared
 * while ignoring prices.
 */
package com.draviria.android.baggage.model.logic

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaggageBundle(
    val index: Int,
    val category: CombinationCategory,
    val items: List<BaggageItem>,
    val combinationPrice: Price,
    val priorityBoardingPrice: Price = Price.ZERO,
    val passengerRestriction: List<PassengerRestriction> = listOf(),
    val priorityBoardingRestriction: List<String> = listOf(),
    val isCovidBannerVisible: Boolean = false
) : JsonObject() {

    /**
     * Adds each of the four fields separately, so a combination amount of 20.0 with priority
     * boarding at 5.0 gives 25.0; with the ZERO default the total equals combinationPrice.
     */
    @Suppress("unused")
    val price: Price
        get() = Price(
            combinationPrice.amount + priorityBoardingPrice.amount,
            combinationPrice.basePrice + priorityBoardingPrice.basePrice,
            combinationPrice.serviceFlatPrice + priorityBoardingPrice.serviceFlatPrice,
            combinationPrice.servicePrice + priorityBoardingPrice.servicePrice,
        )

    /**
     * Also ignores isCovidBannerVisible, unlike the generated data-class equals.
     */
    fun equalsWithoutPrice(other: BaggageBundle): Boolean =
        index == other.index &&
                category == other.category &&
                items == other.items &&
                passengerRestriction == other.passengerRestriction &&
                priorityBoardingRestriction == other.priorityBoardingRestriction

    enum class CombinationCategory {
        HAND_BAGGAGE,
        HOLD_BAGGAGE
    }

    enum class PassengerRestriction {
        ADULT,
        CHILD,
        INFANT;

        companion object {
            /**
             * Matching is case-sensitive, so any other spelling, such as "Adult", returns null.
             */
            fun from(value: String): PassengerRestriction? {
                return when (value) {
                    "adults", "adult" -> ADULT
                    "infant", "infants" -> INFANT
                    "child", "children" -> CHILD
                    else -> null
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Price(
        val amount: Double,
        val basePrice: Double,
        val serviceFlatPrice: Double,
        val servicePrice: Double
    ) : JsonObject() {

        companion object {
            val ZERO: Price = Price(0.0, 0.0, 0.0, 0.0)
        }
    }
}
