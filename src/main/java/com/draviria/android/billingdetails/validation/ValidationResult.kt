package com.draviria.android.billingdetails.validation

/**
 * Outcome of checking one billing field: Valid or one failure reason.
 */
enum class ValidationResult {
    Empty, InvalidCharacters, InvalidCharactersNonLatin, InvalidFormat, Valid
}
