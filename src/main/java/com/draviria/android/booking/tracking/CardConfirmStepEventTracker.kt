/*
 * Reports each 3-D Secure payment step to analytics. Each method has the factory build the
 * matching event and passes it straight to the event helper. The caller decides when each step
 * fires, since the class keeps no state of its own.
 */
package com.draviria.android.booking.tracking

import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.BaseEventHelper

class CardConfirmStepEventTracker(
        private val factory: CardConfirmStepEventFactory,
        private val eventHelper: BaseEventHelper
) {
    fun on3dSecureInitialized(checkFlightsResponse: CheckFlightsResponse, info: ContactInfo?) {
        eventHelper.sendEvent(factory.createBookingThreeDSecureInitialized(checkFlightsResponse, info))
    }

    fun on3dSecurePaymentCheckSuccessful(checkFlightsResponse: CheckFlightsResponse, info: ContactInfo?) {
        eventHelper.sendEvent(factory.createBookingThreeDSecurePaymentCheckSuccessful(checkFlightsResponse, info))
    }

    /**
     * The throwable is used only to choose the failure Reason inside the factory.
     */
    fun onSecurePaymentFailed(checkFlightsResponse: CheckFlightsResponse, info: ContactInfo?, throwable: Throwable) {
        eventHelper.sendEvent(factory.createBookingThreeDSecurePaymentFailed(checkFlightsResponse, info, throwable))
    }
}
