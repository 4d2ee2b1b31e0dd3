package com.evtevia.skypicker.logging.event.model.enums

/**
 * NONE logs "None". SelectedServicePackage uses longer "Service Packages ..." strings.
 */
enum class `ManageMyBooking$ServicePackage`(override val value: String) : LoggingEnum {
    NONE("None"),
    BASIC("Basic"),
    PLUS("Plus"),
    PREMIUM("Premium"),
}
