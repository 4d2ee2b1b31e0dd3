/*
 * Defines the fixed set of fragment tags, each with its own string value. Every value begins with
 * tag_ except PAYMENT_FRAGMENT.
 */
package com.evtevia.skypicker.fragment.base

interface ITagged {

    enum class Tag(val value: String) {
        TICKETS("tag_tickets"),
        EXPLORE_PLACES("tag_explore_places"),
        TRIP_OVERVIEW("tag_trip_overview"),
        PASSENGER_PAGE("tag_passenger_page"),
        PASSENGER_DETAILS("tag_passenger_details"),
        FLIGHT_SERVICES("tag_flight_services"),
        TRIP_SERVICES("tag_trip_services"),
        HELP("tag_help"),
        OTHER("tag_other"),
        CHANGE_AND_CANCELLATION("tag_change_and_cancellation"),
        TIMELINE("tag_timeline"),
        NATIVE_ETICKET("tag_native_eticket"),
        DESTINATION_PICKER("tag_destination_picker"),
        PASSENGER_EDIT_TYPE_PICKER("tag_passenger_edit_type_picker"),
        /**
         * Its value is payment_fragment, without the tag_ prefix used elsewhere, so code that
         * matches on the prefix will miss it.
         */
        PAYMENT_FRAGMENT("payment_fragment"),
        PACKAGES("tag_packages"),
        GOOGLE_MAP("tag_google_map"),
        PASSPORT("tag_passport");
    }

}
