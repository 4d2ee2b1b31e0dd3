/*
 * Pairs each service's type and status with an optional link and a context flag that defaults to
 * false.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.additionalservices

/**
 * A service the booking offers, in the state the answer gives; [redirectUrl] opens its page.
 */
data class Service(
    val type: Type,
    val status: Status,
    val redirectUrl: String?,
    val isContextAwareService: Boolean = false,
) {
    /**
     * A closed set of service kinds, so adding a value breaks every exhaustive when over Type
     * until that value is handled.
     */
    enum class Type {
        Accommodation,
        Activities,
        AirportParking,
        AirportTransfer,
        Baggage,
        CarRental,
        ESim,
        Insurance,
        Meals,
        MusicalInstruments,
        Pets,
        Seating,
        SpecialAssistance,
        SportsEquipment,
    }

    /**
     * Each service carries exactly one of these values.
     */
    enum class Status {
        ActiveScheduleChange,
        Available,
        HiddenCity,
        ItineraryChangeInProgress,
        NoCheckedBaggage,
        NotYetAvailable,
        TooLateToOrder,
    }
}
