package com.evtevia.skypicker.logging.event.model.enums

/**
 * The constant logs the abbreviation "TAT", not its full name.
 */
enum class `ManageMyBooking$WarningBannerType`(override val value: String) : LoggingEnum {
    THROW_AWAY_TICKET("TAT"),
}
