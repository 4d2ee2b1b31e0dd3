/*
 * Lists the screens and entry points an event can originate from, each paired with the string that
 * is sent as its value. The strings follow no single format: some are lower case, some title case,
 * and flight, car and hotel screens carry a prefix such as Flight: or Hotels:, so anything
 * matching on value must use the exact text.
 */
package com.draviria.android.feature.tracking.event.model.common

enum class Source(val value: String) {
    ACCOUNT("account"),
    APP_START("App Start"),
    BOOKING_LIST("booking list"),
    BOOKING_PAGE("Booking page"),
    CARS_AGE("Cars: Age"),
    CARS_DATE("Cars: Date"),
    CARS_DROP_OFF("Cars: Drop-off"),
    CARS_PICK_UP("Cars: Pick-up"),
    CO_TRAVELER("co-traveler"),
    KIWI_CREDIT("kiwi credit"),
    OFFERS("offers"),
    DEEPLINK("deeplink"),
    DEEPLINK_BID("Deeplink BID"),
    FARE_LOCK("fare lock"),
    FAVOURITES("favorites"),
    INBOX("inbox"),
    LANDING_PAGE("landing page"),
    LIST_ITEM("List Item"),
    MANAGE_MY_BOOKING_LIST("Manage My Booking List"),
    MANAGE_MY_BOOKING("manage my booking"),
    NEW_ACCOUNT("new account"),
    NOTIFICATIONS("notifications"),
    ONBOARDING("onboarding"),
    PAYMENT_OPTIONS("payment options"),
    PERSONAL_DETAILS("personal details"),
    PRICE_ALERTS_PROFILE("Price Alerts Profile"),
    PRICE_ALERTS_SEARCH("Price Alerts Search"),
    PROFILE("Profile"),
    PUSH_NOTIFICATIONS("push notification"),
    QUICK_ACTION("quick action"),
    REFER_FRIEND("refer a friend"),
    REPLACE_USER("replace user"),
    /**
     * The value need not mirror the constant name: RESULT_DETAIL sends Flight: Flight Detail, and
     * ROOMS_GUEST below sends Hotels: Carriage.
     */
    RESULT_DETAIL("Flight: Flight Detail"),
    RESULT_LIST("Flight: Search Result List"),
    ROOMS_DATE("Hotels: Date"),
    ROOMS_DESTINATION("Hotels: Destination"),
    ROOMS_GUEST("Hotels: Carriage"),
    SAVED_TRAVELERS("saved travelers"),
    SEARCH_FORM("Search Form"),
    SEARCH_RESULT_LIST("Result List"),
    SEARCH("search"),
    SIGN_IN_LINK("sign in link"),
    THANK_YOU_PAGE("Thank You Page"),
    TIMELINE("timeline"),
    TRAVEL_DEPARTURE_DATE("Flight: Departure Date"),
    TRAVEL_DESTINATION("Flight: Destination"),
    TRAVEL_GUEST("Flight: Carriage Picker"),
    TRAVEL_ORIGIN("Flight: Origin"),
    TRAVEL_RETURN_DATE("Flight: Return Date"),
    TRAVEL_TRIP_TYPE("Flight: Trip Type")
}
