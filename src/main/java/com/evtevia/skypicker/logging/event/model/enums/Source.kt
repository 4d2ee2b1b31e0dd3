/*
 * Enumerates source constants, each returning its label string as the LoggingEnum value. Casing,
 * spacing and prefixes vary from label to label, so code that matches on value must use these
 * exact strings rather than anything derived from the constant names.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class Source(override val value: String) : LoggingEnum {
    ACCOUNT("account"),
    APP_START("App Start"),
    AIRPORT("airport"),
    BOOKING_LIST("booking list"),
    BOOKING_PAGE("Booking page"),
    CARS_AGE("Cars: Age"),
    CARS_DATE("Cars: Date"),
    /**
     * The other CARS_ constants use a "Cars:" prefix, but this label starts with "Car Rental:".
     */
    CARS_DETAIL("Car Rental: Car Detail"),
    CARS_DROP_OFF("Cars: Drop-off"),
    CARS_PICK_UP("Cars: Pick-up"),
    COMPASS("Compass"),
    DEEPLINK("deeplink"),
    EXPLORE_DESTINATION("Explore Destination"),
    EXPLORE_TAB("Explore Tab"),
    /**
     * The constant is spelled FAVOURITES, but its label is "favorites".
     */
    FAVOURITES("favorites"),
    LANDING_PAGE("landing page"),
    LIST_ITEM("List Item"),
    MANAGE_MY_BOOKING_LIST("Manage My Booking List"),
    MANAGE_MY_BOOKING("manage my booking"),
    MESSAGES("messages"),
    NOTIFICATION("notification"),
    ONBOARDING("onboarding"),
    PASSENGER_DETAILS("Passenger Details"),
    PRICE_ALERTS_PROFILE("Price Alerts Profile"),
    PRICE_ALERTS_SEARCH("Price Alerts Search"),
    /**
     * Of the three price-alert constants, only this one uses a camel-case label.
     */
    PRICE_ALERTS("priceAlerts"),
    PROFILE("Profile"),
    PUSH_NOTIFICATIONS("push notification"),
    QUICK_ACTION("quick action"),
    REFER_FRIEND("referFriend"),
    REPLACE_USER("replace user"),
    /**
     * The RESULT_ and TRAVEL_ constants carry a "Flight:" prefix that their names don't show.
     */
    RESULT_DETAIL("Flight: Flight Detail"),
    RESULT_LIST("Flight: Search Result List"),
    ROOMS_DATE("Hotels: Date"),
    ROOMS_DESTINATION("Hotels: Destination"),
    /**
     * The label reads "Carriage" rather than guest, as TRAVEL_GUEST's "Carriage Picker" also does.
     */
    ROOMS_GUEST("Hotels: Carriage"),
    SEARCH_FORM("Search Form"),
    /**
     * This label, "Result List", differs from RESULT_LIST's "Flight: Search Result List".
     */
    SEARCH_RESULT_LIST("Result List"),
    SEARCH_TRIPS_BUTTON("Search Trips Button"),
    SEARCH("search"),
    SHARE_BOOKING("Share Booking"),
    TERMINAL_HEADER("Terminal Header"),
    THANK_YOU_PAGE("Thank You Page"),
    TIMELINE("timeline"),
    TRAVEL_DEPARTURE_DATE("Flight: Departure Date"),
    TRAVEL_DESTINATION("Flight: Destination"),
    TRAVEL_GUEST("Flight: Carriage Picker"),
    TRAVEL_ORIGIN("Flight: Origin"),
    TRAVEL_RETURN_DATE("Flight: Return Date"),
    TRAVEL_TRIP_TYPE("Flight: Trip Type"),
}
