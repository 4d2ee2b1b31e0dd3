/*
 * Lists service categories, each keeping its dotted or plain string in realmValue. Many categories
 * appear twice, once plain and once with an extras. or service. prefix, as with MEALS_ON_BOARD and
 * SERVICE_MEALS_ON_BOARD, so each form is a separate entry.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

enum class RealmServiceCategory constructor(val realmValue: String?) {
    /**
     * Entries named EXTRAS_ store strings that begin with extras.
     */
    EXTRAS_BAGS("extras.bags"),
    EXTRAS_CHANGE_FLIGHT("extras.change_flight"),
    EXTRAS_OTHER("extras.other"),
    EXTRAS_PASSENGER_DETAILS_CHANGE("extras.passenger_details_change"),
    BAGS("bags"),
    BOOKING_RESTORE("booking.restore"),
    FLIGHTS("flights"),
    PASSENGER_DETAILS_CHANGE("passenger_details_change"),
    PRICE_CHANGE("price_change"),
    UPDATE_INSURANCES("update_insurances"),
    ASSISTED_REFUND("assisted_refund"),
    SERVICE_BAGGAGE("service.baggage"),
    SERVICE_INFANT("service.infant"),
    /**
     * MEALS has no service. counterpart, unlike MEALS_ON_BOARD.
     */
    MEALS("meals"),
    MEALS_ON_BOARD("meals_on_board"),
    SERVICE_MEALS_ON_BOARD("service.meals_on_board"),
    MUSICAL_EQUIPMENT("musical_equipment"),
    SERVICE_MUSICAL_EQUIPMENT("service.musical_equipment"),
    SERVICE_OTHER("service.other"),
    /**
     * Stores travelling_with_pets, so the entry name does not match its string.
     */
    PETS("travelling_with_pets"),
    SERVICE_PETS("service.travelling_with_pets"),
    SERVICE_PRIORITY_BOARDING("service.priority_boarding"),
    /**
     * SEATS, SEATING, SERVICE_SEATING, ALLOCATED_SEATING and SERVICE_ALLOCATED_SEATING are five
     * distinct entries, each with its own string.
     */
    SEATS("seats"),
    SEATING("seating"),
    SERVICE_SEATING("service.seating"),
    ALLOCATED_SEATING("allocated_seating"),
    SERVICE_ALLOCATED_SEATING("service.allocated_seating"),
    SPECIAL_ASSISTANCE("special_assistance"),
    SERVICE_SPECIAL_ASSISTANCE("service.special_assistance"),
    SPORTS_EQUIPMENT("sports_equipment"),
    SERVICE_SPORTS_EQUIPMENT("service.sports_equipment"),
    SERVICE_UPGRADE_BAGGAGE("service.upgrade_baggage"),
    GUARANTEE("guarantee")
}
