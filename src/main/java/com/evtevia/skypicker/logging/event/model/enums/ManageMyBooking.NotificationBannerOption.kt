package com.evtevia.skypicker.logging.event.model.enums

/**
 * The user's choice on the banner is logged as "Allow" or "Deny".
 */
enum class `ManageMyBooking$NotificationBannerOption`(override val value: String) : LoggingEnum {
    ALLOW("Allow"),
    DENY("Deny"),
}
