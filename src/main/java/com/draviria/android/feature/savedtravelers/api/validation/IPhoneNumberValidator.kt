package com.draviria.android.feature.savedtravelers.api.validation

import com.draviria.android.shared.base.locale.Nationality

/**
 * Whether [phoneNumber] is a number that can be called with [nationality]'s calling code.
 */
interface IPhoneNumberValidator {
    fun isValidPhoneNumber(nationality: Nationality?, phoneNumber: String): Boolean
}
