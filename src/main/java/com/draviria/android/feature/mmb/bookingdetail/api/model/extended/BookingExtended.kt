/*
 * Groups extended booking details into one immutable value, nesting models such as invoices,
 * banners, baggage, refunds and services alongside a block of flags.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

data class BookingExtended(
    val eticket: Eticket?,
    val invoices: Invoices,
    val scheduleChange: ScheduleChange?,
    val statusBanners: List<StatusBanner>,
    val emergencyBanners: List<EmergencyBanner>,
    val baggage: List<Bag>,
    val bookingToken: String?,
    val flags: Flags,
    val refunds: Refunds,
    val services: Services
) {

    /**
     * Seven independent booleans; nothing in this class ties one flag to another.
     */
    data class Flags(
        val hasPaxata: Boolean,
        val hasPendingRefund: Boolean,
        val hasPendingFlightChange: Boolean,
        val isStrollerAllowed: Boolean,
        val isBlocked: Boolean,
        val areBagsChangesDisabled: Boolean,
        val areHoldBagsAvailable: Boolean
    )
}
