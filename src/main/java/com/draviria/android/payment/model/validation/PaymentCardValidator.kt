/*
 * Validates a payment card field by field and returns one FieldValidation per field, each EMPTY,
 * WRONG_VALUE or NO_ERROR. validate checks number, expiry, holder, security code and currency,
 * while validateCardToStore runs only the first three. Number checks use the provider's enabled
 * flag, its length constraint and a Luhn checksum; holder names go to BookingValidator, and
 * currency is compared with ICurrencyHelper's selected one. Expiry yields a month entry and a year
 * entry, and both share one verdict once each is valid on its own.
 */
package com.draviria.android.payment.model.validation

import com.draviria.android.booking.model.logic.BookingValidator
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.booking.model.logic.steps.FieldValidation.Type.EMPTY
import com.draviria.android.booking.model.logic.steps.FieldValidation.Type.NO_ERROR
import com.draviria.android.booking.model.logic.steps.FieldValidation.Type.WRONG_VALUE
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.payment.model.logic.PaymentCard
import com.draviria.android.payment.model.logic.PaymentConfig
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import org.joda.time.LocalDateTime

class PaymentCardValidator(private val currencyHelper: ICurrencyHelper,
                           private val bookingValidator: BookingValidator) {

    fun validate(paymentCard: PaymentCard): List<FieldValidation> {
        val validations = mutableListOf<FieldValidation>()
        validations.add(validateNumber(paymentCard))
        // addAll is used because expiry contributes both a month and a year entry, so the full
        // result has six entries.
        validations.addAll(validateExpirationDate(paymentCard))
        validations.add(validateHolder(paymentCard.holder))
        validations.add(validateSecurityCode(paymentCard))
        validations.add(validateCurrency(paymentCard.provider))
        return validations
    }

    /**
     * Basic Validation for saving card to the storage
     */
    fun validateCardToStore(paymentCard: PaymentCard): List<FieldValidation> {
        val validations = mutableListOf<FieldValidation>()
        validations.add(validateNumber(paymentCard))
        validations.addAll(validateExpirationDate(paymentCard))
        validations.add(validateHolder(paymentCard.holder))
        return validations
    }

    private fun validateCurrency(cardProvider: PaymentConfig.Card.Provider?): FieldValidation {
        return FieldValidation(FieldValidation.FieldName.CREDIT_CARD_CURRENCY, when {
            cardProvider == null -> EMPTY
            !isCurrencyValid(cardProvider) -> WRONG_VALUE
            else -> NO_ERROR
        })
    }

    private fun validateNumber(paymentCard: PaymentCard): FieldValidation {
        return FieldValidation(FieldValidation.FieldName.CREDIT_CARD_NUMBER, when {
            // Checks run in order and stop at the first failure, so a missing provider is reported
            // as a wrong number rather than as empty.
            paymentCard.number == null -> EMPTY
            paymentCard.provider == null -> WRONG_VALUE
            !paymentCard.provider!!.isEnabled -> WRONG_VALUE
            !isLengthValid(paymentCard.provider!!, paymentCard.number!!) -> WRONG_VALUE
            !isLuhnAlgorithmCompliant(paymentCard.number!!) -> WRONG_VALUE
            else -> NO_ERROR
        })
    }

    private fun validateSecurityCode(paymentCard: PaymentCard): FieldValidation {
        return FieldValidation(FieldValidation.FieldName.CREDIT_CARD_CVC, when {
            paymentCard.securityCode == null -> EMPTY
            paymentCard.provider == null -> WRONG_VALUE
            !paymentCard.provider!!.constrains.securityCodeLength.contains(paymentCard.securityCode.toString().length) -> WRONG_VALUE
            else -> NO_ERROR
        })
    }

    private fun validateHolder(holder: String?): FieldValidation {
        return FieldValidation(FieldValidation.FieldName.CREDIT_CARD_HOLDER, when {
            // Null or whitespace-only names count as empty before BookingValidator sees them.
            holder.isNullOrBlank() -> EMPTY
            !bookingValidator.isNameValid(holder) -> WRONG_VALUE
            else -> NO_ERROR
        })
    }

    private fun validateMonth(month: Int?): FieldValidation {
        return FieldValidation(FieldValidation.FieldName.CREDIT_CARD_EXPIRATION_MONTH, when {
            month == null -> EMPTY
            month !in MONTHS -> WRONG_VALUE
            else -> NO_ERROR
        })
    }

    private fun validateYear(year: Int?, currentYear: Int): FieldValidation {
        return FieldValidation(FieldValidation.FieldName.CREDIT_CARD_EXPIRATION_YEAR, when {
            year == null -> EMPTY
            // Past years fail here, while the current year passes and its month is then judged
            // against today in validateExpirationDate.
            year !in currentYear..2199 -> WRONG_VALUE
            else -> NO_ERROR
        })
    }
    
    private fun validateExpirationDate(paymentCard: PaymentCard): List<FieldValidation> {
        // This is the first day of the current month at midnight, so a card stays valid through
        // its whole expiry month.
        val currentDate = LocalDateTime.now().withTimeAtStartOfDay().withDayOfMonth(1)

        val monthValidation = validateMonth(paymentCard.expiration.month)
        val yearValidation = validateYear(paymentCard.expiration.year, (currentDate.year))

        if (monthValidation.isValid && yearValidation.isValid) {
            // Finds the last day of the expiry month by moving to the next month's first day and
            // stepping back one day. If today is in June, a card expiring that May ends on May 31
            // and fails, while a June card ends on June 30 and passes.
            val cardExpirationDate = LocalDateTime.now()
                    .withYear(paymentCard.expiration.year!!)
                    .withMonthOfYear(paymentCard.expiration.month!!)
                    .plusMonths(1)
                    .withDayOfMonth(1)
                    .minusDays(1)

            // An expired card marks both the month and the year as wrong.
            return if (currentDate.isAfter(cardExpirationDate)) {
                listOf(FieldValidation(FieldValidation.FieldName.CREDIT_CARD_EXPIRATION_MONTH, FieldValidation.Type.WRONG_VALUE),
                        FieldValidation(FieldValidation.FieldName.CREDIT_CARD_EXPIRATION_YEAR, FieldValidation.Type.WRONG_VALUE))
            } else {
                listOf(FieldValidation(FieldValidation.FieldName.CREDIT_CARD_EXPIRATION_MONTH, FieldValidation.Type.NO_ERROR),
                        FieldValidation(FieldValidation.FieldName.CREDIT_CARD_EXPIRATION_YEAR, FieldValidation.Type.NO_ERROR))
            }
        }
        // If either part failed on its own, the individual results are returned without any date
        // comparison.
        return listOf(monthValidation, yearValidation)
    }

    /**
     * Digits are numbered from the right starting at 1, and even positions are doubled and reduced
     * to one digit. For 18, the 8 stays 8 and the 1 doubles to 2, giving a sum of 10, so it
     * passes.
     */
    private fun isLuhnAlgorithmCompliant(number: Long): Boolean {
        var numberBuffer = IntArray(number.toString().length)
        var revNum = number.toString().reversed()
        revNum.forEachIndexed { i, c ->
            numberBuffer[i] = digitalRoot(calculateMultiplier(i + 1) * Character.getNumericValue(c))
        }
        numberBuffer.reverse()
        return (numberBuffer.sum() % 10 == 0)
    }

    private fun calculateMultiplier(index: Int): Int = if (isEven(index)) 2 else 1
    private fun isEven(index: Int): Boolean = index % 2 == 0
    /**
     * Maps 0 to 0 and 1 to 18 to their digit sum, so 16 becomes 7 and 18 becomes 9.
     */
    private fun digitalRoot(number: Int): Int = ((number - 1) % 9) + 1

    /**
     * An empty possibleLengthList accepts any length; otherwise the number's digit count must be
     * in the list.
     */
    private fun isLengthValid(cardProvider: PaymentConfig.Card.Provider, number: Long): Boolean = cardProvider.constrains.possibleLengthList
            .takeIf { it.isNotEmpty() }
            ?.contains(number.toString().length)
            ?: true

    /**
     * In the same way, an empty requiredCurrencies list accepts any selected currency.
     */
    private fun isCurrencyValid(cardProvider: PaymentConfig.Card.Provider): Boolean = cardProvider.constrains.requiredCurrencies
            .takeIf { it.isNotEmpty() }
            ?.contains(currencyHelper.selectedCurrency)
            ?: true

    companion object {
        private val MONTHS = 1..12
    }
}
