/*
 * Describes one leg of a booking: its departure and arrival waypoints, the carrier and an optional
 * operating carrier, the vehicle type, per-passenger ticket numbers, and flags plus a hiding
 * reason that decide whether the leg counts as hidden.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment

data class Segment(
    val id: String,
    val carrierSegmentCode: String,
    val departure: Waypoint,
    val arrival: Waypoint,
    val carrier: Carrier,
    val operatingCarrier: Carrier?,
    val vehicle: Vehicle,
    val hidingReason: HidingReason,
    val combinationId: CombinationId?,
    val flags: Flags,
    val departureDelay: Long,
    val fareCategory: String,
    val ticketsNumbers: List<TicketNumbers>
) {

    @Suppress("LongParameterList")
    data class Flags(
        val isReturn: Boolean,
        val isSelfTransfer: Boolean,
        val isBagsRecheckRequired: Boolean,
        val isInCombinationWithHiddenSegment: Boolean,
        val isLastBeforeHiddenSegment: Boolean
    )

   /**
    * Every reason except None makes the segment hidden, including Unknown.
    */
   fun isHidden() = hidingReason != HidingReason.None

    enum class Vehicle {
        Aircraft,
        Train,
        Bus,
        Unknown
    }

    enum class HidingReason {
        None,
        TrueHiddenCities,
        ThrowAwayTicket,
        Unknown
    }
}
