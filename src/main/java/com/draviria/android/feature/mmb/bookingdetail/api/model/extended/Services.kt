package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

/**
 * Contains information about the services associated with the tickets.
 * E.g. [fareType] of the tickets, [servicePackage] or [additionalBookings] associated with the main booking
 */
data class Services(
    val fareType: FareType,
    val servicePackage: ServicePackageRuleset,
    val additionalBookings: List<AdditionalBooking>,
    val paidGuarantee: PaidGuarantee,
)
