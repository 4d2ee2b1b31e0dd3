/*
 * Enumerates traveler fields, from names and birth date to ID expiration.
 */
package com.draviria.android.savedtravelers.model.ui.form

enum class SavedTravelersEditField {
    NAME,
    SURNAME,
    MIDDLE_NAME,
    GENDER,
    BIRTH_DATE,
    NATIONALITY,
    ID_NUMBER,
    EXPIRATION_DATE,
    NO_EXPIRATION
}
