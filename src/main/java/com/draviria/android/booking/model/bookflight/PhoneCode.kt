package com.draviria.android.booking.model.bookflight

/**
 * A country's dialling code, e.g. "+44" for "GB", with the country's display name.
 */
class PhoneCode(
    code: String,
    country: String,
    val countryName: String
) {
    /** The dialling code with its leading "+". */
    val phoneCode: String = code

    /** The ISO country code the dialling code belongs to. */
    val countryCode: String = country
}
