package com.draviria.android.feature.savedtravelers.api.validation

/**
 * The outcome of checking one field of the traveller form.
 */
enum class ValidationResult {
    NoError,
    Empty,
    TooShort,
    TooLong,
    LatinOnly,
    WrongValue,
    DocumentIdTooLong,
    Expired,
    ExpiredDuringTrip,
    InvalidPhoneNumber,
}
