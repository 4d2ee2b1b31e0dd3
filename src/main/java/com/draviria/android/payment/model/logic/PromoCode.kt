/*
 * Immutable promo code state, filled from a server response and then adjusted by client-side
 * checks. The status decides whether the code counts as applied, and the nested enums map the
 * server's exact strings to constants.
 */
package com.draviria.android.payment.model.logic

import com.draviria.android.treasury.model.logic.Money
import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json

data class PromoCode(
    val code: String = "",
    val threshold: Double = 0.0,
    val email: Email = Email(),
    val message: Message? = null,
    val status: Status = Status.NONE,
    val amount: Money = Money.zero,
    val isPresent: Boolean = false
) {

    /**
     * Only ERROR counts as not applied, so a code with status NONE, including the default
     * instance, reports true.
     */
    val isApplied: Boolean
        get() = status != Status.ERROR

    /**
     * Any status string not listed below decodes to NONE instead of failing the whole parse.
     */
    @FallbackEnum(name = "NONE")
    enum class Status {
        @Json(name = "success")
        SUCCESS,
        @Json(name = "error")
        ERROR,
        @Json(name = "none")
        NONE
    }

    data class Email(
        val value: String = "",
        val validationEmail: String = ""
    )

    @FallbackEnum(name = "NONE")
    enum class Message {
        /**
         * Server messages must match these strings exactly; any other text falls back to NONE.
         */
        @Json(name = "promocode is valid")
        IS_VALID,
        @Json(name = "promocode doesn't exist")
        DOES_NOT_EXIST,
        @Json(name = "promocode already used")
        ALREADY_USED,
        @Json(name = "promocode already used too many times")
        ALREADY_USED_TOO_MANY_TIMES,
        @Json(name = "promocode expired")
        EXPIRED,
        @Json(name = "promocode isn' activated")
        IS_NOT_ACTIVATED,
        @Json(name = "promocode used, payment not confirmed yet")
        USED_PAYMENT_NOT_CONFIRMED_YET,
        @Json(name = "email is invalid")
        EMAIL_IS_INVALID,
        @Json(name = "threshold is not reached")
        THRESHOLD_IS_NOT_REACHED,
        @Json(name = "none")
        NONE
    }
}
