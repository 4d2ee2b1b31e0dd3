package com.draviria.android.feature.tracking.event.model.enums

/**
 * The edited field of a saved traveler, logged as its title; the ID items carry an "ID" prefix.
 */
enum class SavedTravelersEditItem(override val value: String) : LoggingEnum {
    NAME("Name"),
    SURNAME("Surname"),
    MIDDLE_NAME("Middle name"),
    GENDER("Gender"),
    BIRTH_DATE("Birth Date"),
    NATIONALITY("Nationality"),
    ID_NUMBER("ID number"),
    EXPIRATION_DATE("ID Expiration Date"),
    NO_EXPIRATION("ID No Expiration"),
    PHONE_CODE("Phone code"),
    PHONE_NUMBER("Phone number"),
}
