/*
 * Calls the two validators directly, under Robolectric, with Koin stopped after each test. The
 * CNPJ check answers a Boolean through isCnpj, while the CPF check returns a ValidationResult.
 * Each case changes one thing from a valid number: a check digit, repeated digits, length or
 * separators.
 */
package com.draviria.android.billingdetails.validation

import com.draviria.android.billingdetails.validation.domain.validator.CnpjIdValidator
import com.draviria.android.billingdetails.validation.domain.validator.CpfIdValidator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The check digits of Brazilian company (CNPJ) and personal (CPF) tax ids on billing details. */
@RunWith(RobolectricTestRunner::class)
class BrazilTaxIdRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun companyIdsNeedFourteenDigitsWithBothCheckDigitsRight() {
        val validator = CnpjIdValidator()
        // Dots, slash and dash are accepted around the fourteen digits.
        assertTrue(validator.isCnpj("11.222.333/0001-81"))
        // Only the last check digit is changed.
        assertFalse(validator.isCnpj("11.222.333/0001-80"))
        // Here the first check digit differs.
        assertFalse(validator.isCnpj("11.222.333/0001-91"))
        // Fourteen equal digits are refused.
        assertFalse(validator.isCnpj("11111111111111"))
        // Thirteen digits are refused.
        assertFalse(validator.isCnpj("11.222.333/0001-8"))
    }

    @Test
    fun personalIdsNeedElevenDigitsWithBothCheckDigitsRight() {
        val validator = CpfIdValidator()
        assertEquals(ValidationResult.Valid, validator.validate("529.982.247-25"))
        // A wrong check digit gives InvalidFormat, the same result as a malformed text.
        assertEquals(ValidationResult.InvalidFormat, validator.validate("529.982.247-24"))
        assertEquals(ValidationResult.InvalidFormat, validator.validate("000.000.000-00"))
        // One digit repeated: its check digits match, yet it is no one's number.
        assertEquals(ValidationResult.InvalidFormat, validator.validate("111.111.111-11"))
        // The digits are right, but slashes in place of dots are refused, so the separators
        // matter.
        assertEquals(ValidationResult.InvalidFormat, validator.validate("529/982/247-25"))
    }
}
