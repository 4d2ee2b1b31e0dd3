/*
 * Handles messages that no specific builder handles: it logs at error level and returns the
 * travel-form navigable, with no error handler around the callable.
 */
package com.draviria.android.messages.builder

import com.draviria.android.core.model.INavigable
import com.evtevia.skypicker.model.notification.logic.IMessage
import io.reactivex.Single
import timber.log.Timber

class DefaultActionBuilder(message: IMessage) : ActionBuilder<IMessage>(message) {

    override fun createPrimaryNavigable(): Single<INavigable> {
        return Single.fromCallable {
            Timber.e("createPrimaryNavigable(): message not recognized, creating default navigable")
            createTravelFormNavigable()
        }
    }
}
