/*
 * Turns booking detail screen interactions into analytics events. Most methods build an event
 * through ManageMyBookingDetailEventFactory and pass it to BaseEventHelper.sendEvent. Share and
 * bags measuring calls are forwarded to AppEventTracker and BagsMeasuringEventTracker with
 * Source.MANAGE_MY_BOOKING instead. The booking displayed event is the only one that is
 * deduplicated: the tracker keeps the last sent instance and compares each new one field by field
 * before sending. Every other callback sends on each call, so repeated calls record repeated
 * events.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.bagsmeasuring.tracking.BagsMeasuringEventTracker
import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.model.ui.PendingPaymentVisual
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.evtevia.skypicker.logging.event.model.ManageMyBookingBookingDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingOtherOptionChosen.Option
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.WarningBannerType
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RBooking

import java.util.Arrays

import timber.log.Timber

class ManageMyBookingDetailEventTracker(
    private val factory: ManageMyBookingDetailEventFactory,
    private val eventHelper: BaseEventHelper,
    private val appEventTracker: AppEventTracker,
    private val bagsMeasuringEventTracker: BagsMeasuringEventTracker
) {

    /**
     * Holds the most recent booking displayed event that was actually sent. It stays null until
     * the first send, is replaced only when a differing event goes out, and lives as long as this
     * tracker instance.
     */
    private var lastSentEvent: ManageMyBookingBookingDisplayed? = null

    /**
     * A new event is built on every call but sent only if it differs from lastSentEvent in at
     * least one compared field. For example, showing the same booking again with unchanged status,
     * phase and services sends nothing, while a changed status sends one event and makes it the
     * new reference.
     */
    fun onDisplayed(source: Source?, booking: RBooking, pendingPayments: List<PendingPaymentVisual>) {
        val displayedEvent = factory.createManageMyBookingBookingDisplayed(source, booking, pendingPayments)

        if (!areEventsEqual(lastSentEvent, displayedEvent)) {
            lastSentEvent = displayedEvent
            eventHelper.sendEvent(displayedEvent)
        }
    }

    fun onTripDetailDisplayed(bookingId: Int?) {
        Timber.d("onTripDetailDisplayed()")
        eventHelper.sendEvent(factory.createManageMyBookingDetailDisplayed(bookingId))
    }

    /**
     * The whole Arguments object goes to the factory, which decides what the banner event
     * contains.
     */
    fun onNotificationBannerDisplayed(arguments: ManageMyBookingDetailViewModel.Arguments) {
        Timber.d("onNotificationBannerDisplayed")
        eventHelper.sendEvent(factory.createNotificationBannerDisplayed(arguments))
    }

    fun onNotificationBannerDenyOptionChosen(optionId: Int) {
        Timber.d("onNotificationBannerOptionChosen")
        eventHelper.sendEvent(factory.createNotificationBannerDenyOptionChosen(optionId))
    }

    fun onNotificationBannerAllowOptionChosen(optionId: Int) {
        Timber.d("onNotificationBannerOptionChosen")
        eventHelper.sendEvent(factory.createNotificationBannerAllowOptionChosen(optionId))
    }

    /**
     * Share events go through the app-wide tracker and are tagged with this screen as their
     * source.
     */
    fun onShareClicked(booking: RBooking) {
        appEventTracker.onShareClicked(Source.MANAGE_MY_BOOKING, booking)
    }

    fun onShareFinished(type: String, booking: RBooking) {
        appEventTracker.onShareFinished(Source.MANAGE_MY_BOOKING, type, booking)
    }

    fun onPendingPaymentPayNowTapped(pendingPayment: PendingPaymentVisual, isPrimary: Boolean, bookingId: Int) {
        Timber.d("onPendingPaymentPayNowTapped()")
        eventHelper.sendEvent(factory.createManageMyBookingPendingPaymentPayNowTapped(pendingPayment, isPrimary, bookingId))
    }

    fun onManageMyBookingHelpTapped(booking: RBooking) {
        Timber.d("onManageMyBookingHelpDisplayed()")
        eventHelper.sendEvent(factory.createManageMyBookingHelpTapped(booking))
    }

    fun onManageMyBookingOtherDisplayed(bookingId: Int) {
        Timber.d("onManageMyBookingOtherDisplayed()")
        eventHelper.sendEvent(factory.createManageMyBookingOtherDisplayed(bookingId))
    }

    /**
     * These three one-line callbacks differ only in the Option they pass to the private
     * onManageMyBookingOtherOptionChosen, which sends one option chosen event per call.
     */
    fun onManageMyBookingOtherEticketOptionChosen(bookingId: Int) = onManageMyBookingOtherOptionChosen(Option.E_TICKET, bookingId)
    fun onManageMyBookingOtherInvoiceOptionChosen(bookingId: Int) = onManageMyBookingOtherOptionChosen(Option.INVOICE, bookingId)
    fun onManageMyBookingOtherOpenMmbWebViewOptionChosen(bookingId: Int) = onManageMyBookingOtherOptionChosen(Option.OPEN_MMB_WEBVIEW, bookingId)

    fun onManageMyBookingPaxataBannerTapped(booking: RBooking) {
        Timber.d("onManageMyBookingPaxataBannerTapped()")
        eventHelper.sendEvent(factory.createManageMyBookingPaxataBannerTapped(booking))
    }

    fun onBagsMeasuringDisplayed() {
        bagsMeasuringEventTracker.onDisplayed(Source.MANAGE_MY_BOOKING)
    }

    /**
     * Both throw-away-ticket callbacks fix WarningBannerType.THROW_AWAY_TICKET and reuse the
     * generic private warning senders below.
     */
    fun onWarningMoreInfoButtonTappedThrowAwayTicket(bookingId: Int) = onWarningMoreInfoButtonTapped(WarningBannerType.THROW_AWAY_TICKET, bookingId)
    fun onWarningBannerDisplayedThrowAwayTicket(bookingId: Int) = onWarningBannerDisplayed(WarningBannerType.THROW_AWAY_TICKET, bookingId)

    /**
     * Compares the booking displayed event with the previously sent one to prevent duplicate event tracking.
     */
    private fun areEventsEqual(
        lastSentEvent: ManageMyBookingBookingDisplayed?,
        currentEvent: ManageMyBookingBookingDisplayed?
    ): Boolean {
        // A null on either side counts as different, so the first display always sends, because
        // lastSentEvent is still null then.
        if (lastSentEvent == null || currentEvent == null) {
            return false
        }

        // The same instance is equal by definition, so the field comparison is skipped.
        if (lastSentEvent === currentEvent) {
            return true
        }

        // Only the fields listed here decide equality, so a new event object that matches on all
        // of them is dropped.
        return (lastSentEvent.source == currentEvent.source
                && lastSentEvent.bookingId == currentEvent.bookingId
                // arrays are compared by content
                && Arrays.equals(lastSentEvent.servicesToPayFor, currentEvent.servicesToPayFor)
                && lastSentEvent.status == currentEvent.status
                && lastSentEvent.phase == currentEvent.phase
                && lastSentEvent.fareType == currentEvent.fareType
                && lastSentEvent.servicePackage == currentEvent.servicePackage
                && lastSentEvent.flightServicesAvailable == currentEvent.flightServicesAvailable
                // arrays are compared by content
                && Arrays.equals(lastSentEvent.availableServices, currentEvent.availableServices)
                && lastSentEvent.baggageAvailability == currentEvent.baggageAvailability)
    }

    /**
     * Shared by the three option callbacks above; it logs and sends without any deduplication.
     */
    private fun onManageMyBookingOtherOptionChosen(option: Option, bookingId: Int) {
        Timber.d("onManageMyBookingOtherOptionChosen()")
        eventHelper.sendEvent(factory.createManageMyBookingOtherOptionChosen(option, bookingId))
    }

    private fun onWarningMoreInfoButtonTapped(type: WarningBannerType, bookingId: Int) {
        eventHelper.sendEvent(factory.createManageMyBookingWarningMoreInfoButtonTapped(type, bookingId))
    }

    private fun onWarningBannerDisplayed(type: WarningBannerType, bookingId: Int) {
        eventHelper.sendEvent(factory.createManageMyBookingWarningBannerDisplayed(type, bookingId))
    }
}
