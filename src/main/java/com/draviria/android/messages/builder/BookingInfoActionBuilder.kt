/*
 * Picks the screen for a booking-info notification. Invalid messages go to the travel form. For
 * the listed booking-related types, a positive booking id leads to the booking detail; otherwise
 * the message's web view title and URL are shown. Every other type goes straight to the web view,
 * and exceptions inside the callable become the travel-form navigable.
 */
package com.draviria.android.messages.builder

import com.draviria.android.core.model.INavigable
import com.evtevia.skypicker.model.notification.logic.BookingInfoMessage
import com.evtevia.skypicker.model.notification.logic.IMessage
import io.reactivex.Single
import timber.log.Timber

class BookingInfoActionBuilder(message: BookingInfoMessage) : ActionBuilder<BookingInfoMessage>(message) {

    override fun createPrimaryNavigable(): Single<INavigable> {
        return Single.fromCallable {
            Timber.d("createPrimaryNavigable()")

            if (!message.isValid) {
                Timber.e("createPrimaryNavigable(): message is invalid")
                createTravelFormNavigable()
            } else {
                when (message.type) {
                    IMessage.Type.VERIFY_PAYMENT,
                    IMessage.Type.EXPIRED_TRAVEL_DOCUMENTS_REQUEST,
                    IMessage.Type.MISSING_TRAVEL_DOCUMENTS_REQUEST,
                    IMessage.Type.ADDITIONAL_SERVICES_PAYMENT_READY,
                    IMessage.Type.DAY_BEFORE_DEPARTURE,
                    IMessage.Type.EXPONEA_BOOKING_INFO ->
                        if (message.bookingId > 0) {
                            // A booking id of 0 or below counts as missing, so bookingId = 0 falls
                            // through to the web view below.
                            createManageMyBookingDetailNavigable(message.bookingId)
                        } else {
                            createWebViewNavigable(message.webViewTitle, message.webViewUrl)
                        }
                    else -> createWebViewNavigable(message.webViewTitle, message.webViewUrl)
                }
            }
        }
        .onErrorReturn {
            Timber.e(it, "onCreatePrimaryNavigableError()")
            createTravelFormNavigable()
        }
    }
}
