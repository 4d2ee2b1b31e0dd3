/*
 * Builds the analytics event objects for a booking's detail screen, and the caller sends them.
 * Most methods are thin wrappers that pass their arguments straight into an event constructor. The
 * exception is createManageMyBookingBookingDisplayed, which gathers data from several sources. It
 * takes the booking, debug overrides from PreferencesHelper, the place cache used for the phase,
 * pending payments, and the service list and baggage availability from FlightServicesEventFactory.
 * The factory keeps no state between calls, so the methods can be called in any order.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.managemybooking.extension.toFareType
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.managemybooking.extension.toFareTypeToTrack
import com.draviria.android.managemybooking.extension.toPendingPaymentCategory
import com.draviria.android.managemybooking.extension.toServicePackageToTrack
import com.draviria.android.managemybooking.model.ui.PendingPaymentVisual
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.logging.event.model.ManageMyBookingBookingDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingDetailDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingHelpTapped
import com.evtevia.skypicker.logging.event.model.ManageMyBookingNotificationBannerDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingNotificationBannerOptionChosen
import com.evtevia.skypicker.logging.event.model.ManageMyBookingOtherDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingOtherOptionChosen
import com.evtevia.skypicker.logging.event.model.ManageMyBookingPaxataBannerTapped
import com.evtevia.skypicker.logging.event.model.ManageMyBookingPendingPaymentPayNowTapped
import com.evtevia.skypicker.logging.event.model.ManageMyBookingWarningBannerDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingWarningMoreInfoButtonTapped
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RBooking
import timber.log.Timber

class ManageMyBookingDetailEventFactory(
    private val currencyHelper: ICurrencyHelper,
    private val placesCache: PlacesCache,
    private val preferencesHelper: PreferencesHelper,
    private val flightServicesEventFactory: FlightServicesEventFactory
) {
    /**
     * Each payment becomes one entry, and a category with no tracking mapping becomes a null entry
     * rather than being dropped. For example, three payments where one has no mapping give an
     * array of three that contains one null.
     */
    private fun getServicesToPayFor(pendingPayments: List<PendingPaymentVisual>): Array<String?> {
        return pendingPayments
            .map { it.category.toPendingPaymentCategory()?.value }
            .toTypedArray()
    }

    fun createManageMyBookingBookingDisplayed(
        source: Source?,
        booking: RBooking,
        pendingPayments: List<PendingPaymentVisual>
    ): ManageMyBookingBookingDisplayed {
        // Passed with placesCache into getPhase, so the phase computed for tracking uses this
        // preference value.
        val forcedTimestamp = preferencesHelper.forcedTimestamp
        val bookingId = booking.id
        // A non-empty debug preference overrides the booking's own bookedAt, and an empty one
        // falls back to the booking.
        val bookedAt =
            preferencesHelper.bookingDebugBookedAt.takeIf { it.isNotEmpty() } ?: booking.bookedAt
        val servicesToPayFor = getServicesToPayFor(pendingPayments)
        val displayStatus = booking.displayStatus
        // A null phase, or one that getPhaseString does not map, is tracked as null.
        val phase = getPhaseString(booking.getPhase(placesCache, forcedTimestamp))
        // Converted twice, first into the domain fare type and then into its tracking form.
        val fareType = booking.fareType.toFareType().toFareTypeToTrack()
        val servicePackage = booking.servicePackage.toServicePackageToTrack()
        // Computed once because it feeds both the services list and the flag below.
        val availableServices = flightServicesEventFactory.createListOfAvailableServices(booking)

        // The arguments are positional and must keep the constructor's order. The flag is true
        // only for a confirmed booking with at least one available service, so a confirmed booking
        // with an empty list gives false.
        return ManageMyBookingBookingDisplayed(
            source,
            bookingId,
            bookedAt,
            servicesToPayFor,
            displayStatus,
            phase,
            fareType,
            servicePackage,
            booking.isConfirmed && availableServices.isNotEmpty(),
            availableServices,
            flightServicesEventFactory.getBaggageAvailability(booking)
        )
    }

    /**
     * Only the booking id is taken from the screen arguments.
     */
    fun createNotificationBannerDisplayed(arguments: ManageMyBookingDetailViewModel.Arguments) =
        ManageMyBookingNotificationBannerDisplayed(arguments.bookingId)

    /**
     * The deny and allow events differ only in the option enum, and the countdown is passed
     * through unchanged.
     */
    fun createNotificationBannerDenyOptionChosen(countdown: Int) =
        ManageMyBookingNotificationBannerOptionChosen(ManageMyBooking.NotificationBannerOption.DENY, countdown)

    fun createNotificationBannerAllowOptionChosen(countdown: Int) =
        ManageMyBookingNotificationBannerOptionChosen(ManageMyBooking.NotificationBannerOption.ALLOW, countdown)

    fun createManageMyBookingPendingPaymentPayNowTapped(
        pendingPayment: PendingPaymentVisual,
        bookingNeedsAttention: Boolean,
        secondsCountdown: Int
    ): ManageMyBookingPendingPaymentPayNowTapped {
        // A missing price becomes 0.0, and that same value is sent both raw and formatted in the
        // selected currency, so the event shows zero rather than an absent price.
        val price = pendingPayment.price?.toDouble() ?: 0.0
        return ManageMyBookingPendingPaymentPayNowTapped(
            pendingPayment.id,
            pendingPayment.category.toPendingPaymentCategory(),
            price,
            currencyHelper.formatInSelected(price),
            bookingNeedsAttention,
            secondsCountdown
        )
    }

    fun createManageMyBookingDetailDisplayed(secondsCountdown: Int?) =
        ManageMyBookingDetailDisplayed(secondsCountdown)

    /**
     * Either timestamp falls back to 0L when it is missing, including when lastRoute or its
     * arrival is null.
     */
    fun createManageMyBookingPaxataBannerTapped(booking: RBooking): ManageMyBookingPaxataBannerTapped =
        ManageMyBookingPaxataBannerTapped(
            booking.firstRouteDepartureTimeUtc ?: 0L,
            booking.lastRoute?.arrival?.timeUtc ?: 0L,
            booking.id
        )

    /**
     * Unlike the Paxata event, this passes the departure time as it is, with no 0L default.
     */
    fun createManageMyBookingHelpTapped(booking: RBooking): ManageMyBookingHelpTapped =
        ManageMyBookingHelpTapped(booking.id, booking.firstRouteDepartureTimeUtc)

    fun createManageMyBookingOtherDisplayed(secondsCountdown: Int) =
        ManageMyBookingOtherDisplayed(secondsCountdown)

    fun createManageMyBookingOtherOptionChosen(
        option: ManageMyBookingOtherOptionChosen.Option,
        secondsCountdown: Int
    ): ManageMyBookingOtherOptionChosen = ManageMyBookingOtherOptionChosen(
        option,
        secondsCountdown
    )

    fun createManageMyBookingWarningBannerDisplayed(
        reason: ManageMyBooking.WarningBannerType,
        secondsCountdown: Int
    ): ManageMyBookingWarningBannerDisplayed =
        ManageMyBookingWarningBannerDisplayed(reason, secondsCountdown)

    fun createManageMyBookingWarningMoreInfoButtonTapped(
        reason: ManageMyBooking.WarningBannerType,
        secondsCountdown: Int
    ): ManageMyBookingWarningMoreInfoButtonTapped =
        ManageMyBookingWarningMoreInfoButtonTapped(reason, secondsCountdown)

    /**
     * Maps each booking phase to the tracking phase with the same name. A null phase, or one not
     * listed here, is logged through Timber.e and returns null, so the displayed event is still
     * built without a phase.
     */
    private fun getPhaseString(phase: RBooking.Phase?): ManageMyBooking.Phase? {
        return when (phase) {
            RBooking.Phase.PREPARE_1 -> ManageMyBooking.Phase.PREPARE_1
            RBooking.Phase.BEFORE_DEPARTURE_2 -> ManageMyBooking.Phase.BEFORE_DEPARTURE_2
            RBooking.Phase.FLYING_3 -> ManageMyBooking.Phase.FLYING_3
            RBooking.Phase.LANDED_IN_TRANSFER_DESTINATION_5B -> ManageMyBooking.Phase.LANDED_IN_TRANSFER_DESTINATION_5B
            RBooking.Phase.LANDED_SAME_AP_TRANSFER_4B -> ManageMyBooking.Phase.LANDED_SAME_AP_TRANSFER_4B
            RBooking.Phase.LANDED_DIFFERENT_AP_TRANSFER_4C -> ManageMyBooking.Phase.LANDED_DIFFERENT_AP_TRANSFER_4C
            RBooking.Phase.LANDED_SAME_OR_DIFFERENT_AP_TRANSFER_4D -> ManageMyBooking.Phase.LANDED_SAME_OR_DIFFERENT_AP_TRANSFER_4D
            RBooking.Phase.LANDED_LAST_ROUTE_4A -> ManageMyBooking.Phase.LANDED_LAST_ROUTE_4A
            RBooking.Phase.LANDED_IN_FINAL_DESTINATION_5A -> ManageMyBooking.Phase.LANDED_IN_FINAL_DESTINATION_5A
            RBooking.Phase.NO_BOOKING -> ManageMyBooking.Phase.NO_BOOKING
            else -> {
                Timber.e("Phase %s has no string mapped to it.", phase?.name)
                null
            }
        }
    }
}
