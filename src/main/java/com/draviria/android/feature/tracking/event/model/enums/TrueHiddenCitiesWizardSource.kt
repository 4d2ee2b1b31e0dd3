/*
 * Gives each wizard source a fixed string as its LoggingEnum value.
 */
package com.draviria.android.feature.tracking.event.model.enums

enum class TrueHiddenCitiesWizardSource(override val value: String) : LoggingEnum {
    /**
     * This string is not derived from the constant name, unlike MANAGE_MY_BOOKING_DETAIL below.
     */
    SEARCH_BANNER(value = "itinerary details"),
    BOOKING_BANNER(value = "booking initialization"),
    BOOKING_MANDATORY(value = "mandatory"),
    MANAGE_MY_BOOKING_DETAIL(value = "manage my booking detail"),
}
