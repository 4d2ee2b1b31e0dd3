/*
 * Checks TravelerFieldValidator directly, without Koin or Android, by the ValidationResult each
 * call returns. The name, document number, expiry and phone checks are each tested at the edges of
 * their limits: empty input, wrong characters, and just under and at each length bound. The expiry
 * date is judged against today and against an optional trip date.
 */
package com.draviria.android.feature.savedtravelers

import com.draviria.android.feature.savedtravelers.api.validation.ValidationResult
import com.draviria.android.feature.savedtravelers.impl.validator.PhoneNumberValidator
import com.draviria.android.feature.savedtravelers.impl.validator.TravelerFieldValidator
import com.draviria.android.shared.base.locale.Nationality
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the traveller form checks its fields by. */
class TravelerValidationRulesTest {

    /**
     * A real PhoneNumberValidator goes in, so the phone cases below run through it.
     */
    private val validator = TravelerFieldValidator(PhoneNumberValidator())

    @Test
    fun namesAreLatinLettersWithSpacesDashesAndApostrophesBelowTheirLimit() {
        // An empty name is reported as Empty, not as WrongValue.
        assertEquals(ValidationResult.Empty, validator.validateName("").validationResult)
        // Diacritics such as "ř", a dash, an apostrophe and a space all pass.
        assertEquals(ValidationResult.NoError, validator.validateName("Jiří-Ann O'Neil").validationResult)
        // Cyrillic letters are reported as LatinOnly, a result distinct from other bad characters.
        assertEquals(ValidationResult.LatinOnly, validator.validateName("Иван").validationResult)
        // A digit inside a name is reported as WrongValue.
        assertEquals(ValidationResult.WrongValue, validator.validateName("J0hn").validationResult)
        assertEquals(ValidationResult.NoError, validator.validateName("a".repeat(49)).validationResult)
        // 49 characters pass and 50 fail, and TooLong carries the limit as the string "50".
        assertEquals(ValidationResult.TooLong("50"), validator.validateName("a".repeat(50)).validationResult)
        // A surname of 127 characters is already too long, and TooLong reports "127".
        assertEquals(ValidationResult.TooLong("127"), validator.validateSurname("a".repeat(127)).validationResult)
    }

    @Test
    fun documentsHaveSixToTwentyLettersDigitsOrSpacesAndExpireAfterTodayOrTheTrip() {
        // The space counts toward the length: "AB 123" has six characters and passes.
        assertEquals(ValidationResult.NoError, validator.validateDocumentNumber("AB 123").validationResult)
        // Four characters fall below the minimum of six.
        assertEquals(ValidationResult.TooShort, validator.validateDocumentNumber("AB12").validationResult)
        // A dash is not allowed.
        assertEquals(ValidationResult.WrongValue, validator.validateDocumentNumber("AB-1234").validationResult)
        // 21 characters exceed the maximum of 20 and get a result of their own, DocumentIdTooLong.
        assertEquals(ValidationResult.DocumentIdTooLong, validator.validateDocumentNumber("A".repeat(21)).validationResult)

        val today = LocalDate.now()
        // With neither an expiry date nor a trip date, the result is Empty.
        assertEquals(ValidationResult.Empty, validator.validateDocumentExpirationDate(null, null).validationResult)
        // A document that expires today already counts as Expired; the first valid expiry is
        // tomorrow.
        assertEquals(ValidationResult.Expired, validator.validateDocumentExpirationDate(today, null).validationResult)
        assertEquals(ValidationResult.NoError, validator.validateDocumentExpirationDate(today.plusDays(1), null).validationResult)
        val tripEnd = today.plusMonths(2)
        // An expiry on the trip's date counts as ExpiredDuringTrip; the day after that passes.
        assertEquals(ValidationResult.ExpiredDuringTrip, validator.validateDocumentExpirationDate(tripEnd, tripEnd).validationResult)
        assertEquals(ValidationResult.NoError, validator.validateDocumentExpirationDate(tripEnd.plusDays(1), tripEnd).validationResult)
    }

    @Test
    fun phoneNumbersAreDigitsEightToFifteenLongWithTheCallingCode() {
        // Only the calling code "+420" of this nationality affects the length: three digits.
        val czech = Nationality("cz", "Czechia", "+420")
        assertEquals(ValidationResult.Empty, validator.validatePhoneNumber(czech, "").validationResult)
        // The three digits of "+420" plus five digits make eight, the lowest length that passes.
        assertEquals(ValidationResult.NoError, validator.validatePhoneNumber(czech, "12345").validationResult)
        // The three code digits plus four digits make seven, one too few.
        assertEquals(ValidationResult.InvalidPhoneNumber, validator.validatePhoneNumber(czech, "1234").validationResult)
        // Spaces are not stripped, so this number is rejected even though it has enough digits.
        assertEquals(ValidationResult.InvalidPhoneNumber, validator.validatePhoneNumber(czech, "12 345 678").validationResult)
        // Without a nationality there is no calling code, and the number is rejected.
        assertEquals(ValidationResult.InvalidPhoneNumber, validator.validatePhoneNumber(null, "1234567").validationResult)
        // The three code digits plus thirteen digits make sixteen, one above fifteen.
        assertEquals(ValidationResult.InvalidPhoneNumber, validator.validatePhoneNumber(czech, "1".repeat(13)).validationResult)
    }
}
