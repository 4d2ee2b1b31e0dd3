/*
 * Reads search deep-link query values into passenger and bag counts and a cabin class. Each count
 * goes through valueToInteger, which turns unparseable or negative text into null, and then falls
 * back to the matching field of a default TravelParams().
 */
package com.draviria.android.feature.search.deeplink

import com.draviria.android.feature.search.travelparams.api.CabinClass
import com.draviria.android.feature.search.travelparams.api.TravelParams
import timber.log.Timber

/**
 * Returns the value as a non-negative Int, or null. toInt throws NumberFormatException on
 * non-numeric or out-of-range text, and negatives are routed into the same catch, so "-3", "abc"
 * and "99999999999" all log, call onError and yield null.
 */
internal fun String.valueToInteger(
    onError: (Throwable) -> Unit = {}
): Int? {
    return try {
        val value = toInt()
        if (value < 0) {
            throw NumberFormatException("Negative integer $this")
        } else {
            value
        }
    } catch (e: NumberFormatException) {
        Timber.e(e, "Failed to parse integer $this")
        onError(e)
        null
    }
}

/** "adults", or its older name "passengers"; one adult when neither reads. */
internal fun Map<String, String>.adultsCount(): Int =
    (get("adults") ?: get("passengers"))?.valueToInteger() ?: TravelParams().adultsCount

/**
 * A missing, malformed or negative "children" value gives the default count.
 */
internal fun Map<String, String>.childrenCount(): Int =
    get("children")?.valueToInteger() ?: TravelParams().childrenCount

internal fun Map<String, String>.infantsCount(): Int =
    get("infants")?.valueToInteger() ?: TravelParams().infantsCount

/** "bags" holds the cabin and the checked bags as "cabin-checked", e.g. "1-2". */
internal fun Map<String, String>.cabinBagsCount(): Int =
    bags()?.getOrNull(0)?.valueToInteger() ?: TravelParams().cabinBagsCount

/**
 * Reads the second part of "bags"; for "1-2" this is 2.
 */
internal fun Map<String, String>.checkedBagsCount(): Int =
    bags()?.getOrNull(1)?.valueToInteger() ?: TravelParams().checkedBagsCount

/**
 * Only a value that splits into exactly two parts is used: "1" or "1-2-3" give null, so both bag
 * counts fall back to their defaults.
 */
private fun Map<String, String>.bags(): List<String>? = get("bags")?.split("-")?.takeIf { it.size == 2 }

/** The cabin class a link names ("economy", "premium", "business", "first"), or null. */
internal fun String.parseCabinClass(): CabinClass? = when (this) {
    "economy" -> CabinClass.ECONOMY
    "premium" -> CabinClass.PREMIUM_ECONOMY
    "business" -> CabinClass.BUSINESS
    "first" -> CabinClass.FIRST_CLASS
    else -> {
        // Matching is exact and case-sensitive, so "Economy" also lands here.
        Timber.w("Unknown cabin class: %s", this)
        null
    }
}
