/*
 * Reports to the event sender whether the user has an active booking. Once the app prerequisites
 * have been awaited, it listens to the booking invalidation stream and waits for a second of
 * quiet. It then asks the active-booking use case and pushes the result as BookingInfo.
 */
package com.draviria.android.app.main.core.tracking.collector

import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetActiveBookingUseCase
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.collector.domain.info.BookingInfo
import com.draviria.android.feature.tracking.sender.EventSender
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BookingTrackingCollector(
    private val appScope: CoroutineScope,
    private val eventSender: EventSender,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val trackingInvalidator: TrackingInvalidator,
    private val getActiveBookingUseCase: IGetActiveBookingUseCase,
) : ITrackingCollector {

    /**
     * Returns at once, and the subscription is only set up inside appScope after the prerequisites
     * use case returns.
     */
    override fun initialize() {
        appScope.launch {
            awaitAppPrerequisitesUseCase()
            subscribeToBookingInvalidation()
        }
    }

    private fun subscribeToBookingInvalidation() {
        // Debounce keeps only the last signal of a burst, so three invalidations 300 ms apart lead
        // to one send, one second after the third.
        trackingInvalidator.booking
            .debounce(1.toDuration(DurationUnit.SECONDS))
            .onEach { eventSender.setBookingInfo(collectBookingInfo()) }
            .launchIn(appScope)
    }

    private fun collectBookingInfo(): BookingInfo {
        // Any non-null active booking counts as true, and null counts as false.
        return BookingInfo(hasActiveBooking = runBlocking { getActiveBookingUseCase() != null })
    }
}
