package com.evtevia.skypicker.logging.event.model.enums

/**
 * Declaration order is not phase order (5b precedes the 4x phases), so ordinals do not sort
 * phases.
 */
enum class `ManageMyBooking$Phase`(override val value: String) : LoggingEnum {
    PREPARE_1("1"),
    BEFORE_DEPARTURE_2("2"),
    FLYING_3("3"),
    LANDED_IN_TRANSFER_DESTINATION_5B("5b"),
    LANDED_SAME_AP_TRANSFER_4B("4b"),
    LANDED_DIFFERENT_AP_TRANSFER_4C("4c"),
    LANDED_SAME_OR_DIFFERENT_AP_TRANSFER_4D("4d"),
    LANDED_LAST_ROUTE_4A("4a"),
    LANDED_IN_FINAL_DESTINATION_5A("5a"),
    NO_BOOKING("no booking"),
}
