/*
 * Opens the booking detail for a document notification, passing the message's booking id through
 * unchecked; if building that navigable throws, the Single falls back to the travel-form
 * navigable.
 */
package com.draviria.android.messages.builder

import com.draviria.android.core.model.INavigable
import com.evtevia.skypicker.model.notification.logic.DocumentMessage
import io.reactivex.Single
import timber.log.Timber

class DocumentActionBuilder(message: DocumentMessage) : ActionBuilder<DocumentMessage>(message) {

    override fun createPrimaryNavigable(): Single<INavigable> {
        return Single.fromCallable {
            Timber.d("createPrimaryNavigable()")
            createManageMyBookingDetailNavigable(message.bookingId)
        }
        .onErrorReturn {
            Timber.e(it, "onCreatePrimaryNavigableError()")
            createTravelFormNavigable()
        }
    }
}
