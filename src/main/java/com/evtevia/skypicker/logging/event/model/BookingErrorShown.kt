/*
 * Log event for an error shown during booking, holding a reason string, an optional message and an
 * optional map of error details. The nested enums supply string values for reason and message. The
 * fields themselves are plain strings, so text that matches no enum value is also accepted.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingErrorShown(
    val reason: String,
    val message: String?,
    val errors: Map<String, Any?>?,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties) {

    /**
     * Each constant's value is the exact text logged as the reason. The values mix camelCase keys
     * with spaced sentences, so match them verbatim rather than deriving them from the constant
     * name.
     */
    enum class Reason(val value: String) {

        ABANDONMENT("abandonment"),
        AIRLINE_TERMS_REQUIRED("airlineTermsRequired"),
        CONNECTION_ERROR("connectionError"),
        DUPLICATE_BOOKING("duplicateBooking"),
        GENERAL_BOOKING_ERROR("generalBookingError"),
        INVALID_BOOKING_TOKEN("invalidBookingToken"),
        INVALID_FLIGHTS("invalidFlight"),
        INVALID_RESPONSE("invalidResponse"),
        MINIMAL_AGE_OF_PASSENGER("minimalAgeOfPassenger"),
        MINIMAL_NUMBER_OF_ADULTS("minimalNumberOfAdults"),
        PAYU_STATUS_PAYMENT_FAILED("Payu Status Payment Failed"),
        PRICE_CHANGE("priceChange"),
        REQUIRED_FIELDS_MISSING("requiredFieldsMissing"),
        TERMS_REQUIRED("termsRequired"),
        UNEXPECTED_3D_SECURE_REDIRECT_URL("Unexpected 3d Secure Redirect URL"),
        UNKNOWN("unknown"),
        UNSUPPORTED_COUNTRY("unsupportedCountry"),
        USER_CLOSED_3D_SECURE_WEBVIEW("User Closed 3d Secure Webview"),
        USER_CLOSED_ALIPAY_WEBVIEW("user closed alipay webview"),
        USER_CLOSED_PAYPAL_WEBVIEW("user closed paypal webview"),
        VISA_REQUIRED("visaRequired"),
        HEALTH_DECLARATION("healthDeclarationRequired"),
        INVALID_PAYMENT_REMOTE_CONFIG("Invalid Payment Remote Config"),
        INVALID_SAVE_BOOKING_LOYALTY_REDEMPTION("Points redemption is not possible at this moment. Please try again later.")
    }

    /**
     * These supply values for the message field, which is nullable and may be left empty.
     */
    enum class Message(val value: String) {

        CHECK_FLIGHTS_FAILED("checkFlightsFailed"),
        CHECK_FLIGHTS_NOT_CHECKED_IN_TIME("checkFlightsNotCheckedInTime"),
        SAVE_BOOKING_FAILED("saveBookingFailed")
    }
}
