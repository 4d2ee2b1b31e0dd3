/*
 * Holds the chosen hand and hold baggage bundles plus a validity flag for each. It derives the
 * total price and priority-boarding facts by iterating over whichever bundles are present.
 */
package com.draviria.android.baggage.model.logic

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelectedBaggage(
    public val handBags: BaggageBundle? = null,
    public val holdBags: BaggageBundle? = null,
    public val isHandBaggageValid: Boolean = true,
    public val isHoldBaggageValid: Boolean = true,
) : JsonObject(), Iterable<BaggageBundle> {

    public fun isValid(): Boolean = isHandBaggageValid && isHoldBaggageValid

    public fun getTotalPrice(): Double = sumOf { it.price.amount }

    /**
     * isEmpty needs both bundles to be null, while hasMissingSelection is true when either one is
     * null.
     */
    public fun isEmpty(): Boolean = handBags == null && holdBags == null

    public fun isPriorityBoarding(): Boolean =
        any { it.priorityBoardingRestriction.isNotEmpty() }

    public fun getPriorityBoardingAirlines(): List<String> =
        map { it.priorityBoardingRestriction }.flatten().distinct()

    public val hasMissingSelection: Boolean
        get() = handBags == null || holdBags == null

    public fun hasPriorityBoardingForAirline(airlineId: String): Boolean =
        any { airlineId in it.priorityBoardingRestriction }

    /**
     * Yields hand then hold and skips nulls, so with no bundles getTotalPrice is 0.0 and both
     * priority checks are false.
     */
    override fun iterator(): Iterator<BaggageBundle> =
        listOfNotNull(handBags, holdBags).iterator()
}
