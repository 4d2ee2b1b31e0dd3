/*
 * Turns a booking notification into the screen the app opens for it. The message's booking token
 * goes into steps-screen arguments, which are wrapped in an activity navigable. All of this runs
 * inside a Single, so an exception while building is replaced by the travel-form navigable.
 */
package com.draviria.android.messages.builder

import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.booking.activity.StepsActivity
import com.draviria.android.booking.model.bookflight.FlightPrice
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.core.model.INavigable
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.evtevia.skypicker.model.notification.logic.BookingMessage
import io.reactivex.Single
import timber.log.Timber

class BookingActionBuilder(message: BookingMessage) : ActionBuilder<BookingMessage>(message) {

    override fun createPrimaryNavigable(): Single<INavigable> {
        return Single.fromCallable {
            Timber.d("createPrimaryNavigable()")
            createBookingNavigable(message.bookingToken)
        }
        .onErrorReturn {
            Timber.e(it, "onCreatePrimaryNavigableError()")
            createTravelFormNavigable()
        }
    }

    private fun createBookingNavigable(bookingToken: String): INavigable {
        // Only the token comes from the message. Price and itinerary are passed as their empty
        // instances, and both attribution fields are set to GENERAL.
        val arguments = StepsViewModel.Arguments(
            source = Attribution.GENERAL,
            navigationSource = Attribution.GENERAL,
            bookingToken = bookingToken,
            flightPrice = FlightPrice.emptyInstance,
            travelItinerary = TravelItinerary.emptyInstance
        )
        return ActivityNavigable(StepsActivity::class.java, arguments.createArgumentsMap())
    }
}
