package com.draviria.android.payment.model.network

import com.draviria.mobile.util.model.JsonObject
import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only status is non-null; every card detail may be null, and most default to null.
 */
@JsonClass(generateAdapter = true)
data class CardTokenizationResponse(
    val status: Status,

    val token: String?,

    @Json(name = "risk_assessment")
    val riskAssessment: RiskAssessment?,

    /**
     * Encrypted credit card CVV
     */
    @Json(name = "encrypted_cvv")
    val encryptedCvv: String? = null,

    @Json(name = "bin_number")
    val binNumber: String? = null,

    @Json(name = "last_4_digits")
    val last4Digits: String? = null,

    @Json(name = "holder_name")
    val holderName: String? = null,

    val expiration: String? = null,

    val vendor: String? = null,

    val issuer: String? = null,

    /**
     * Credit card level
     */
    val level: String? = null,

    /**
     * Credit card type
     */
    val type: String? = null,

    /**
     * Country code
     */
    @Json(name = "country_code")
    val countryCode: String? = null,

    /**
     * Credit card pass Luhn validation (Mod 10 algorithm)
     */
    @Json(name = "pass_luhn_validation")
    val passLuhnValidation: Boolean? = null
) : JsonObject() {

    /**
     * With the FallbackEnum factory registered, any status string other than "success" or "error"
     * decodes as ERROR instead of failing. This also covers RiskAssessment.status, which uses this
     * enum.
     */
    @FallbackEnum(name = "ERROR")
    enum class Status {
        @Json(name = "success")
        SUCCESS,

        @Json(name = "error")
        ERROR,
    }

    /**
     * Here correlationId, version and status are non-null, while the 3D Secure transaction id and
     * method URL may be null.
     */
    @JsonClass(generateAdapter = true)
    data class RiskAssessment(
        /**
         * Correlation id of the risk assessment.
         */
        val correlationId: String,

        /**
         * ID of the 3D Secure server transaction.
         */
        @Json(name = "threeDSServerTransID")
        val threeDSServerTransId: String?,

        /**
         * 3D Secure method URL.
         */
        @Json(name = "methodURL")
        val methodUrl: String?,

        /**
         * Current version of 3D Secure.
         */
        val version: String,

        val status: Status
    ) : JsonObject()
}
