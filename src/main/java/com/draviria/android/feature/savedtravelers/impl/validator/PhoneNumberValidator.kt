package com.draviria.android.feature.savedtravelers.impl.validator

import com.draviria.android.feature.savedtravelers.api.validation.IPhoneNumberValidator
import com.draviria.android.shared.base.locale.Nationality

/**
 * Validate phone number:
 * a) only digits
 * b) phone number together with country code must have a length in range 8-15
 */
internal class PhoneNumberValidator : IPhoneNumberValidator {

    internal companion object {
        private val PHONE_NUMBER_LENGTH_RANGE = 8..15
    }

    /**
     * The code after its last '+' is prepended only for the length test. For example, "+420" with
     * "123456" gives length 9, and then only "123456" must be all digits.
     */
    override fun isValidPhoneNumber(nationality: Nationality?, phoneNumber: String) = phoneNumber
        .let { nationality?.phoneCode?.substringAfterLast(delimiter = '+')?.plus(phoneNumber) ?: phoneNumber }
        .let { if (it.length in PHONE_NUMBER_LENGTH_RANGE) phoneNumber else return false }
        .all(Char::isDigit)
}
