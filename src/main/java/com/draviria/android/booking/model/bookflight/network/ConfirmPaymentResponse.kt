/*
 * Models the server's reply to a payment confirmation, which Moshi's generated adapters parse.
 * Status.Adapter reads the status as an integer code when it is added to the Moshi builder, and
 * unknown codes become NONE. Callers use the three verification checks to pick the next step. They
 * then read the 3DS challenge, the redirection or the order-state errors for the details of that
 * step.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import java.io.IOException
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class ConfirmPaymentResponse(
    var status: Status = Status.NONE,

    var redirection: Redirection? = null,

    @Json(name = "three_ds_challenge")
    val threeDsChallenge: ThreeDsChallenge? = null,

    @Json(name = "order_state")
    val orderState: OrderState? = null
) {

    /**
     * NONE comes from the default or from an unrecognised code. The else branch would already give
     * false for it, so the separate NONE branch exists only to log a warning.
     */
    fun isAsyncPaymentVerificationNeeded() =
        when (status) {
            Status.NONE -> {
                Timber.w("isAsyncPaymentVerificationNeeded(): status is null")
                false
            }
            else -> status == Status.VERIFICATION_NEEDED_ASYNC_PAYMENT
        }

    fun is3ds1VerificationNeeded() =
        when (status) {
            Status.NONE -> {
                Timber.w("is3ds1VerificationNeeded(): status is null")
                false
            }
            else -> status == Status.VERIFICATION_NEEDED_3DS1
        }

    fun is3ds2VerificationNeeded() =
        when (status) {
            Status.NONE -> {
                Timber.w("is3ds2VerificationNeeded(): status is null")
                false
            }
            else -> status == Status.VERIFICATION_NEEDED_3DS2
        }

    /**
     * All three fields are non-null with no defaults, so the generated adapter fails if any of
     * them is missing from a challenge object that is present.
     */
    @JsonClass(generateAdapter = true)
    data class ThreeDsChallenge(
        @Json(name = "ACSUrl")
        val acsUrl: String,
        val encodedChallengeRequest: String,
        val version: String
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class Redirection(

        var url: String? = null
    ) : JsonObject()

    enum class Status(private val code: Int) {
        NONE(-1),
        SUCCESS(0),
        VERIFICATION_NEEDED_3DS1(1),
        VERIFICATION_NEEDED_ASYNC_PAYMENT(2),
        VERIFICATION_NEEDED_3DS2(3);

        fun getCode() = this.code
        companion object {
            /**
             * This overloads the enum's built-in valueOf(String) and searches the constants in
             * order. For example, code 3 gives VERIFICATION_NEEDED_3DS2, and code 7 gives NONE.
             */
            fun valueOf(code: Int) = values().find { it.getCode() == code } ?: NONE
        }

        class Adapter {
            @FromJson
            @Throws(IOException::class)
            fun fromJson(jsonReader: JsonReader) = valueOf(jsonReader.nextInt())
        }
    }

    @JsonClass(generateAdapter = true)
    data class OrderState(
        val errors: List<Errors>? = null
    )

    /**
     * Each entry may carry any mix of the three messages, since all of them are optional.
     */
    @JsonClass(generateAdapter = true)
    data class Errors(

        @Json(name = "error_message")
        val errorMessage: ErrorMessage? = null,

        @Json(name = "recommendation_message")
        val recommendationMessage: RecommendationMessage? = null,

        @Json(name = "scrooge_error")
        val scroogeError: ScroogeError? = null
    )
    @JsonClass(generateAdapter = true)
    data class ErrorMessage(

        @Json(name = "translation_translation_key")
        val translationTranslationKey: String? = null,
        val value: String? = null
    )
    @JsonClass(generateAdapter = true)
    data class RecommendationMessage(

        @Json(name = "translation_translation_key")
        val translationTranslationKey: String? = null,
        val value: String? = null
    )
    @JsonClass(generateAdapter = true)
    data class ScroogeError(

        @Json(name = "payment_id")
        val paymentId: String? = null,
        val category: String? = null,
        val description: String? = null,
        val recommendation: String? = null
    )
}
