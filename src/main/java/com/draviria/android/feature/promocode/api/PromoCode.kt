/*
 * Models the result of a promo code check in which every field except code is private, so outside
 * code can read only the code or compare whole instances. The nested enums map fixed JSON strings
 * to constants, and each has a None entry for the string "none".
 */
package com.draviria.android.feature.promocode.api

import com.draviria.android.feature.currency.api.Money
import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so PromoCode() yields a blank instance; data-class equality also
 * compares the private fields.
 */
data class PromoCode(
        val code: String = "",
        private val threshold: Double = 0.0,
        private val email: Email = Email(),
        private val message: Message? = null,
        private val status: Status = Status.None,
        private val amount: Money = Money.zero,
        private val isPresent: Boolean = false,
        private val expected: String = ""
) {

    @JsonClass(generateAdapter = false)
    @FallbackEnum(name = "None")
    enum class Message {
        /**
         * Each Json name is the exact wire text for its constant and must match character for
         * character.
         */
        @Json(name = "promocode is valid") IsValid,
        @Json(name = "promocode doesn't exist") DoesNotExist,
        @Json(name = "promocode already used") AlreadyUsed,
        @Json(name = "promocode already used too many times") AlreadyUsedTooManyTimes,
        @Json(name = "promocode expired") Expired,
        @Json(name = "promocode isn' activated") IsNotActivated,
        @Json(name = "promocode used, payment not confirmed yet") UsedPaymentNotConfirmedYet,
        @Json(name = "email is invalid") EmailIsInvalid,
        @Json(name = "threshold is not reached") ThresholdIsNotReached,
        @Json(name = "low booking price") LowBookingPrice,
        @Json(name = "restricted client") RestrictedClient,
        @Json(name = "none") None
    }

    @JsonClass(generateAdapter = false)
    @FallbackEnum(name = "None")
    enum class Status {
        @Json(name = "success") Success,
        @Json(name = "error") Error,
        @Json(name = "none") None
    }

    /**
     * Both email strings are private, so only equality and toString expose them.
     */
    data class Email(private val value: String = "", private val validationEmail: String = "")
}
