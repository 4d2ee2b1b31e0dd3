package com.draviria.android.feature.tracking.event.model.enums

/**
 * Manage-my-booking logging values.
 */
object ManageMyBooking {

    /**
     * Values are title case.
     */
    enum class Status(override val value: String) : LoggingEnum {
        SUCCESS("Success"),
        FAILED("Failed"),
    }
}
