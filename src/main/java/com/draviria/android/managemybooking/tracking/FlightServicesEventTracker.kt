/*
 * Turns interactions on a booking's flight services screen into analytics events. Each public
 * method asks FlightServicesEventFactory for a finished event object and passes it straight to
 * BaseEventHelper.sendEvent. Apart from those two injected collaborators the class holds no state,
 * so calls may arrive in any order and each one sends one event. One method takes the booking, and
 * eleven take only an index: seven for chosen service options, one for the help option and three
 * for errors.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.ManageMyBookingFlightServiceError
import com.evtevia.skypicker.logging.event.model.ManageMyBookingFlightServiceOptionChosen
import com.evtevia.skypicker.logging.event.model.ManageMyBookingFlightServicesDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingFlightServicesHelpOptionChosen
import com.evtevia.skypicker.realm.RBooking

class FlightServicesEventTracker(
    private val factory: FlightServicesEventFactory,
    private val eventHelper: BaseEventHelper
) {

    /**
     * Only this method gives the factory the whole booking, so the displayed event's content is
     * built from it.
     */
    fun onDisplayed(booking: RBooking) {
        val displayed = factory.createManageMyBookingFlightServicesDisplayed(booking)
        eventHelper.sendEvent(displayed)
    }

    /**
     * The index reaches the factory unchanged, because this tracker neither checks nor adjusts it.
     */
    fun onBaggageChosen(index: Int) {
        val chosen =
            factory.createManageMyBookingFlightServiceOptionChosenBaggage(index)
        eventHelper.sendEvent(chosen)
    }

    fun onSeatingChosen(index: Int) {
        val chosen =
            factory.createManageMyBookingFlightServiceOptionChosenSeating(index)
        eventHelper.sendEvent(chosen)
    }

    fun onMealsOnBoardChosen(index: Int) {
        val chosen =
            factory.createManageMyBookingFlightServiceOptionChosenMealsOnBoard(index)
        eventHelper.sendEvent(chosen)
    }

    fun onSpecialAssistanceChosen(index: Int) {
        val chosen =
            factory.createManageMyBookingFlightServiceOptionChosenSpecialAssistance(index)
        eventHelper.sendEvent(chosen)
    }

    fun onSportsEquipmentChosen(index: Int) {
        val chosen =
            factory.createManageMyBookingFlightServiceOptionChosenSportsEquipment(index)
        eventHelper.sendEvent(chosen)
    }

    fun onTravelingWithPetsChosen(index: Int) {
        val chosen =
            factory.createManageMyBookingFlightServiceOptionChosenTravelingWithPets(index)
        eventHelper.sendEvent(chosen)
    }

    fun onMusicalEquipmentChosen(index: Int) {
        val chosen =
            factory.createManageMyBookingFlightServiceOptionChosenMusicalEquipment(index)
        eventHelper.sendEvent(chosen)
    }

    /**
     * Unlike the option methods above, this sends a help-option event type rather than a
     * service-option event.
     */
    fun onLearnMoreChosen(index: Int) {
        val chosen =
            factory.createManageMyBookingFlightServicesHelpOptionChosen(index)
        eventHelper.sendEvent(chosen)
    }

    /**
     * Baggage has two error variants, disabled and too late, while meals have only too late.
     */
    fun onBaggageDisabled(index: Int) {
        val error =
            factory.createManageMyBookingFlightServiceErrorBaggageDisabled(index)
        eventHelper.sendEvent(error)
    }

    fun onBaggageTooLate(index: Int) {
        val error =
            factory.createManageMyBookingFlightServiceErrorBaggageTooLate(index)
        eventHelper.sendEvent(error)
    }

    fun onMealsOnBoardTooLate(index: Int) {
        val error =
            factory.createManageMyBookingFlightServiceErrorMealsOnBoardTooLate(index)
        eventHelper.sendEvent(error)
    }
}
