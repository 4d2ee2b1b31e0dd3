package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

/**
 * The bags one passenger has on the booking, and the limits that apply to them.
 */
data class Baggage(
    val cabinBaggage: List<CabinBaggageItem>,
    val checkedBaggage: List<CheckedBaggageItem>,
    val hasBlueRibbon: Boolean,
    val hasHiddenCityLimitations: Boolean,
    val hasCheckedBaggageLimitations: Boolean,
    val requiresSelfTransferRecheck: Boolean,
    val requiresStrollerCollection: Boolean,
)
