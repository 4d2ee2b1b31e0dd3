/*
 * Two choices, each carrying its capitalised label as the LoggingEnum value.
 */
package com.draviria.android.feature.tracking.event.model.enums

enum class UnfinishedBookingOption(override val value: String) : LoggingEnum {
    CANCEL("Cancel"),
    CONTINUE("Continue"),
}
