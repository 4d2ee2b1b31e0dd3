/*
 * Converts a passenger's network baggage data into the domain Baggage model. Cabin and checked
 * items are mapped one-to-one in list order. Raw category strings become enum values, with
 * unrecognised strings becoming Unknown after a wtf log. Nullable flags on the baggage become
 * false when absent, and dimensions are mapped only when present.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.Baggage as ApiBaggage
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.BaggageDimensions as ApiBaggageDimensions
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.CabinBaggageCategory as ApiCabinBaggageCategory
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.CabinBaggageItem as ApiCabinBaggageItem
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.CheckedBaggageCategory as ApiCheckedBaggageCategory
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails.CheckedBaggageItem as ApiCheckedBaggageItem
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.Baggage
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.BaggageDimensions
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.CabinBaggageItem
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails.CheckedBaggageItem
import timber.log.Timber

class BaggageResponseMapper {

    /**
     * Each nullable boolean flag defaults to false, so a response that omits a flag reads the same
     * as one that sets it to false.
     */
    fun from(baggage: Baggage): ApiBaggage = ApiBaggage(
        cabinBaggage = mapCabinBaggage(baggage),
        checkedBaggage = mapCheckedBaggage(baggage),
        hasBlueRibbon = baggage.hasBlueRibbon ?: false,
        hasHiddenCityLimitations = baggage.hasHiddenCityLimitations ?: false,
        hasCheckedBaggageLimitations = baggage.hasCheckedBaggageLimitations ?: false,
        requiresSelfTransferRecheck = baggage.requiresSelfTransferRecheck ?: false,
        requiresStrollerCollection = baggage.requiresStrollerCollection ?: false
    )

    /**
     * Copies height, length and width as given. Callers invoke this only for non-null dimensions
     * and otherwise store null.
     */
    private fun mapDimensions(dimensions: BaggageDimensions): ApiBaggageDimensions = ApiBaggageDimensions(
        height = dimensions.height,
        length = dimensions.length,
        width = dimensions.width
    )

    /**
     * Keeps every cabin item, including those with unknown categories. A null isRequestInProgress
     * becomes false.
     */
    private fun mapCabinBaggage(baggage: Baggage): List<ApiCabinBaggageItem> =
        baggage.cabinBaggage.map { item ->
            ApiCabinBaggageItem(
                category = mapCategory(item),
                dimensions = item.dimensions?.let { mapDimensions(it) },
                weight = item.weight,
                requestInProgress = item.isRequestInProgress ?: false
            )
        }

    /**
     * Matches the raw string exactly, so "cabin_bag" gives CabinBag while "Cabin_Bag" or an
     * unlisted value gives Unknown and logs a wtf.
     */
    private fun mapCategory(item: CabinBaggageItem): ApiCabinBaggageCategory = when (item.category) {
        "cabin_bag" -> ApiCabinBaggageCategory.CabinBag
        "personal_item" -> ApiCabinBaggageCategory.PersonalItem
        else -> {
            // The exception is created only to be logged, never thrown, so mapping goes on and the
            // item is kept with category Unknown.
            Timber.wtf(IllegalStateException("Unknown cabin baggage category: $item"))
            ApiCabinBaggageCategory.Unknown
        }
    }

    /**
     * Keeps every checked item in list order. Unlike the cabin items, isRequestInProgress is
     * passed through without a false default.
     */
    private fun mapCheckedBaggage(baggage: Baggage): List<ApiCheckedBaggageItem> =
        baggage.checkedBaggage.map { item ->
            ApiCheckedBaggageItem(
                category = mapCategory(item),
                dimensions = item.dimensions?.let { mapDimensions(it) },
                weight = item.weight,
                requestInProgress = item.isRequestInProgress
            )
        }

    /**
     * Uses the same exact-match rule as the cabin overload, but accepts only "hold_bag" and
     * "stroller".
     */
    private fun mapCategory(item: CheckedBaggageItem): ApiCheckedBaggageCategory = when (item.category) {
        "hold_bag" -> ApiCheckedBaggageCategory.HoldBag
        "stroller" -> ApiCheckedBaggageCategory.Stroller
        else -> {
            // As with cabin items, the exception is only logged and the item is kept with category
            // Unknown.
            Timber.wtf(IllegalStateException("Unknown checked baggage category: $item"))
            ApiCheckedBaggageCategory.Unknown
        }
    }
}
