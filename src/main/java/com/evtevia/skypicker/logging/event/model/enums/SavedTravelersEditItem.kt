/*
 * Names the editable saved-traveler fields, each with the label it supplies as its LoggingEnum
 * value.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class SavedTravelersEditItem(override val value: String) : LoggingEnum {
    NAME("Name"),
    SURNAME("Surname"),
    MIDDLE_NAME("Middle name"),
    GENDER("Gender"),
    BIRTH_DATE("Birth Date"),
    NATIONALITY("Nationality"),
    ID_NUMBER("ID number"),
    /**
     * These labels carry an "ID" prefix that the constant names omit.
     */
    EXPIRATION_DATE("ID Expiration Date"),
    NO_EXPIRATION("ID No Expiration"),
}
