/*
 * Builds the three 3-D Secure booking analytics events from a flight check response and optional
 * contact info. Each public method copies the response's total and sandbox flag and the contact
 * person's nationality into the matching event model. The failure event also reduces the thrown
 * exception to a coarse Reason. The class keeps no state, so its methods may be called in any
 * order and any number of times.
 */
package com.draviria.android.booking.tracking

import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.evtevia.skypicker.exceptions.payment.ThreeDs2ChallengeDataIsEmptyException
import com.evtevia.skypicker.exceptions.payment.ThreeDs2ResponseIsEmptyException
import com.evtevia.skypicker.exceptions.payment.ThreeDs2ResponseObjectIsNotParsedException
import com.evtevia.skypicker.exceptions.payment.ThreeDs2RiskAssessmentDataIsEmptyException
import com.evtevia.skypicker.exceptions.payment.ThreeDs2WebViewIsClosedException
import com.evtevia.skypicker.logging.event.model.BookingThreeDSecureInitialized
import com.evtevia.skypicker.logging.event.model.BookingThreeDSecurePaymentCheckSuccessful
import com.evtevia.skypicker.logging.event.model.BookingThreeDSecurePaymentFailed
import com.evtevia.skypicker.logging.event.model.BookingThreeDSecurePaymentFailed.Reason

class CardConfirmStepEventFactory {

    fun createBookingThreeDSecureInitialized(checkFlightsResponse: CheckFlightsResponse, info: ContactInfo?) = BookingThreeDSecureInitialized(
            checkFlightsResponse.total,
            getNationality(info),
            checkFlightsResponse.isSandbox
    )

    fun createBookingThreeDSecurePaymentCheckSuccessful(checkFlightsResponse: CheckFlightsResponse, info: ContactInfo?) = BookingThreeDSecurePaymentCheckSuccessful(
            checkFlightsResponse.total,
            getNationality(info),
            checkFlightsResponse.isSandbox
    )

    fun createBookingThreeDSecurePaymentFailed(checkFlightsResponse: CheckFlightsResponse, info: ContactInfo?, throwable: Throwable) = BookingThreeDSecurePaymentFailed(
            checkFlightsResponse.total,
            getNationality(info),
            checkFlightsResponse.isSandbox,
            throwable.getReason()
    )

    /**
     * A null at any step of info, contactPerson or nationality falls back to an empty string, so
     * every event gets a non-null nationality.
     */
    private fun getNationality(info: ContactInfo?) = info?.contactPerson?.nationality ?: ""

    /**
     * Maps a failure to the Reason the failure event reports; the checks use `is`, so subclasses
     * of these exceptions map the same way.
     */
    private fun Throwable.getReason(): Reason =
            when {
                // All four exceptions about missing or unparsed 3DS2 data fall into one
                // RESPONSE_IS_EMPTY bucket.
                this is ThreeDs2RiskAssessmentDataIsEmptyException ||
                this is ThreeDs2ChallengeDataIsEmptyException ||
                this is ThreeDs2ResponseIsEmptyException ||
                this is ThreeDs2ResponseObjectIsNotParsedException -> Reason.RESPONSE_IS_EMPTY

                // For example, ThreeDs2WebViewIsClosedException gives WEBVIEW_CLOSED, while an
                // unrelated exception such as IOException falls through to GENERIC.
                this is ThreeDs2WebViewIsClosedException -> Reason.WEBVIEW_CLOSED

                else -> Reason.GENERIC
            }
}
