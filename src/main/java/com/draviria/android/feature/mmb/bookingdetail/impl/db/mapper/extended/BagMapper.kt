/*
 * Builds Bag models from the confirmed baggage list of a booking's journey. It makes one Bag for
 * each entry that has both a passenger and a bag, and tags it with the segment index, the
 * passenger id and a category mapped from the raw string.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.Bag
import com.draviria.android.feature.realm.api.domain.deprecated.IBag
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import java.util.Locale

internal class BagMapper {

    fun from(source: IBooking): List<Bag> {
        // No journey, or no confirmed baggage list, means an empty list rather than an error.
        val journey = source.journey ?: return emptyList()
        val confirmedBaggageList = journey.confirmedBaggageList ?: return emptyList()

        return confirmedBaggageList.filterNotNull().mapNotNull { baggage ->
            val passenger = baggage.passenger ?: return@mapNotNull null
            val bag = baggage.bag ?: return@mapNotNull null
            Bag(
                id = bag.id,
                flightSegmentId = baggage.index,
                passengerId = passenger.id,
                category = mapCategory(bag),
                height = bag.height,
                length = bag.length,
                width = bag.width,
                weight = bag.weight,
                isDelivered = baggage.isHold,
            )
        }
    }

    /**
     * Lowercasing with Locale.ROOT keeps the comparison independent of the device locale. A null
     * or unmatched category becomes Unknown.
     */
    private fun mapCategory(bag: IBag): Bag.Category = when (bag.category?.lowercase(Locale.ROOT)) {
        IBag.Category.CABIN_BAG.realmValue -> Bag.Category.CabinBag
        IBag.Category.PERSONAL_ITEM.realmValue -> Bag.Category.PersonalItem
        IBag.Category.HOLD_BAG.realmValue -> Bag.Category.HoldBag
        else -> Bag.Category.Unknown
    }
}
