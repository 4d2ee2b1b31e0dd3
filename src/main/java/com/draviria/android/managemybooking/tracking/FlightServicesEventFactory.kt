/*
 * Builds the flight-services tracking events from a booking or a position. The displayed event
 * combines the list of offered services, the baggage availability state and the booking id. The
 * option-chosen, help and error events each fix their service or error kind and take the caller's
 * position. Baggage availability passes a forced timestamp from preferences into the booking's
 * too-late check.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.PreferencesHelper
import com.evtevia.skypicker.logging.event.model.ManageMyBookingFlightServiceError
import com.evtevia.skypicker.logging.event.model.ManageMyBookingFlightServiceOptionChosen
import com.evtevia.skypicker.logging.event.model.ManageMyBookingFlightServicesDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingFlightServicesHelpOptionChosen
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.BaggageAvailability
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.FlightService
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.FlightServiceError
import com.evtevia.skypicker.realm.RBooking

class FlightServicesEventFactory(private val preferencesHelper: PreferencesHelper) {

    fun createManageMyBookingFlightServicesDisplayed(booking: RBooking): ManageMyBookingFlightServicesDisplayed {
        return ManageMyBookingFlightServicesDisplayed(
                createListOfAvailableServices(booking), getBaggageAvailability(booking), booking.id
        )
    }

    /**
     * Order is fixed: BAGGAGE always comes first, then special assistance and seating when the
     * vehicle combination has a plane, then sports, musical equipment and pets only when there is
     * a plane and baggage can change. Example: a plane booking with bag changes disabled yields
     * three entries, and a booking without a plane yields only BAGGAGE.
     */
    fun createListOfAvailableServices(booking: RBooking): Array<String> {
        val services = mutableListOf<FlightService>()
        // Baggage counts as changeable only when bag changes are not disabled and hold bags are
        // available.
        val isAbleToChangeBaggage = !booking.areBagsChangesDisabled && booking.hasHoldBagsAvailable

        services.apply {
            add(FlightService.BAGGAGE)

            if (booking.vehicleCombinationType.hasPlane) {
                add(FlightService.SPECIAL_ASSISTANCE)
                add(FlightService.SEATING)
            }

            if (booking.vehicleCombinationType.hasPlane && isAbleToChangeBaggage) {
                add(FlightService.SPORTS_EQUIPMENT)
                add(FlightService.MUSICAL_EQUIPMENT)
                add(FlightService.TRAVELING_WITH_PETS)
            }
        }

        // Each enum is turned into its value string for the event payload.
        return services.map { it.value }.toTypedArray()
    }

    fun createManageMyBookingFlightServiceOptionChosenBaggage(position: Int) = ManageMyBookingFlightServiceOptionChosen(FlightService.BAGGAGE, position)

    fun createManageMyBookingFlightServiceOptionChosenSeating(position: Int) = ManageMyBookingFlightServiceOptionChosen(FlightService.SEATING, position)

    fun createManageMyBookingFlightServiceOptionChosenMealsOnBoard(position: Int) = ManageMyBookingFlightServiceOptionChosen(FlightService.MEALS_ON_BOARD, position)

    fun createManageMyBookingFlightServiceOptionChosenSpecialAssistance(position: Int) = ManageMyBookingFlightServiceOptionChosen(FlightService.SPECIAL_ASSISTANCE, position)

    fun createManageMyBookingFlightServiceOptionChosenSportsEquipment(position: Int) = ManageMyBookingFlightServiceOptionChosen(FlightService.SPORTS_EQUIPMENT, position)

    fun createManageMyBookingFlightServiceOptionChosenTravelingWithPets(position: Int) = ManageMyBookingFlightServiceOptionChosen(FlightService.TRAVELING_WITH_PETS, position)

    fun createManageMyBookingFlightServiceOptionChosenMusicalEquipment(position: Int) = ManageMyBookingFlightServiceOptionChosen(FlightService.MUSICAL_EQUIPMENT, position)

    /**
     * The help option is reported with a fixed label instead of an enum.
     */
    fun createManageMyBookingFlightServicesHelpOptionChosen(position: Int) = ManageMyBookingFlightServicesHelpOptionChosen("Fee Information Learn More", position)

    /**
     * Both baggage errors report the BAGGAGE service and differ only in error kind: disabled, or
     * too late for changes.
     */
    fun createManageMyBookingFlightServiceErrorBaggageDisabled(position: Int) = ManageMyBookingFlightServiceError(FlightService.BAGGAGE, FlightServiceError.BAGGAGE_DISABLED, position)

    fun createManageMyBookingFlightServiceErrorBaggageTooLate(position: Int) = ManageMyBookingFlightServiceError(FlightService.BAGGAGE, FlightServiceError.LATE_FOR_CHANGES, position)

    fun createManageMyBookingFlightServiceErrorMealsOnBoardTooLate(position: Int) = ManageMyBookingFlightServiceError(FlightService.MEALS_ON_BOARD, FlightServiceError.LATE_FOR_CHANGES, position)

    /**
     * The checks run in order, so a booking with bag changes disabled reports BAGGAGE_DISABLED
     * even when it is also too late, and AVAILABLE comes only when neither holds.
     */
    fun getBaggageAvailability(booking: RBooking): BaggageAvailability = when {
        booking.areBagsChangesDisabled -> BaggageAvailability.BAGGAGE_DISABLED
        booking.isTooLateToChangeBaggage(preferencesHelper.forcedTimestamp) -> BaggageAvailability.LATE_FOR_CHANGES
        else -> BaggageAvailability.AVAILABLE
    }
}
