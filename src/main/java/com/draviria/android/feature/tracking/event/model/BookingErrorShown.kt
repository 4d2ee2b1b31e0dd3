/*
 * Event model for an error shown during booking, carrying the error category, a reason string,
 * optional field-level details and a raw error map. Its nested Reason enum supplies string values
 * through LoggingEnum, but the event stores reason as a plain String, so it also accepts text that
 * is not one of those values.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.ErrorShownCategory
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

/**
 * reason, message and errors have no defaults and must always be passed, although message and
 * errors may be null. The category, field-name and field-count parameters default to null. The
 * names and counts are stored separately, and nothing here checks that a count matches its names.
 */
class BookingErrorShown(
    val errorCategory: ErrorShownCategory? = null,
    val reason: String,
    val errorFieldNames: String? = null,
    val errorFieldsCount: Int? = null,
    val missingFieldNames: String? = null,
    val missingFieldsCount: Int? = null,
    val message: String?,
    val errors: Map<String, Any?>?,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties) {

    /**
     * Each constant exposes its logged text through the overridden value. Some values are
     * camelCase keys and others are phrases with spaces, capitals or a trailing period, so any
     * comparison against them must use the exact string.
     */
    enum class Reason(override val value: String) : LoggingEnum {
        ABANDONMENT("abandonment"),
        CONNECTION_ERROR("connectionError"),
        DUPLICATE_BOOKING("duplicateBooking"),
        FARE_LOCK("fare lock"),
        GENERAL_BOOKING_ERROR("generalBookingError"),
        GOOGLE_PAY_INTEGRATION_ERROR("Google Pay integration error"),
        HEALTH_DECLARATION("healthDeclarationRequired"),
        INVALID_BOOKING_TOKEN("invalidBookingToken"),
        INVALID_FLIGHTS("invalidFlight"),
        INVALID_PAYMENT_REMOTE_CONFIG("Invalid Payment Remote Config"),
        INVALID_RESPONSE("invalidResponse"),
        MINIMAL_AGE_OF_PASSENGER("minimalAgeOfPassenger"),
        MINIMAL_NUMBER_OF_ADULTS("minimalNumberOfAdults"),
        PAYU_STATUS_PAYMENT_FAILED("Payu Status Payment Failed"),
        PRICE_CHANGE("priceChange"),
        PROGRESS_BAR("progressBarBottomSheet"),
        REQUIRED_FIELDS_MISSING("requiredFieldsMissing"),
        SAVED_PAYMENT_CARD_CVV_ENCRYPTION_ERROR("Can't fetch encrypted Cvv."),
        SAVED_PAYMENT_CARD_TOKEN_ERROR("Selected card doesn't have saved token."),
        TERMS_REQUIRED("termsRequired"),
        TOKENIZATION_ERROR("Tokenization failed."),
        UNAVAILABLE_ANCILLARIES("Unavailable ancillaries"),
        UNEXPECTED_3D_SECURE_REDIRECT_URL("Unexpected 3d Secure Redirect URL"),
        /**
         * The constant named UNKNOWN has the value "unknown" and is one of the camelCase-style
         * values.
         */
        UNKNOWN("unknown"),
        UNSUPPORTED_COUNTRY("unsupportedCountry"),
        USER_CLOSED_3D_SECURE_WEBVIEW("User Closed 3d Secure Webview"),
        USER_CLOSED_ALIPAY_WEBVIEW("user closed alipay webview"),
        USER_CLOSED_GOOGLE_PAY_MODAL("user closed google pay modal"),
        USER_CLOSED_PAYPAL_WEBVIEW("user closed paypal webview"),
        USER_CLOSED_PIX_WEBVIEW("user closed pix webview"),
        USER_CLOSED_VOLT_WEBVIEW("user closed volt webview"),
    }
}
