package com.draviria.android.feature.savedtravelers.api.form

/**
 * The fields of the traveller form.
 */
enum class SavedTravelersEditField {
    Name,
    Surname,
    Gender,
    BirthDate,
    Nationality,
    IdNumber,
    ExpirationDate,
    NoExpiration,
    PhoneCode,
    PhoneNumber,
}
