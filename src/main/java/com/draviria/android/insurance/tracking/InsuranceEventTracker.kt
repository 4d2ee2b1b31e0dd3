/*
 * Bridges insurance screen actions to analytics. Each on method asks InsuranceEventFactory for the
 * matching event and passes it straight to the event helper's sendEvent. Methods taking the view
 * model State read the booking id and any other fields the event needs from it; the rest take only
 * a booking id. Nothing is cached, so each call builds one event from the values it is given at
 * that moment.
 */
package com.draviria.android.insurance.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.insurance.model.logic.InsuranceType
import com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel.State

class InsuranceEventTracker(
        private val factory: InsuranceEventFactory,
        private val eventHelper: BaseEventHelper
) {

    fun onInsurancePassengerListShown(state: State) {
        eventHelper.sendEvent(factory.createInsurancePassengerListShown(
                state.bookingId,
                state.passengersInsurances,
                state.source
        ))
    }

    fun onInsurancePassengerChangeInsurance(state: State, insuranceType: InsuranceType) {
        // The State's clickedPosition becomes the event's clicked index, so it must already hold
        // the position of the passenger being changed when this is called.
        eventHelper.sendEvent(factory.createInsurancePassengerChangeInsurance(
                state.bookingId,
                state.clickedPosition,
                insuranceType
        ))
    }

    fun onInsurancePaymentConfirmed(state: State) {
        // The price comes from summaryInfo.totalPrice.total, the same total that
        // onInsuranceSubmitButtonPressed sends, so both events report one amount for the same
        // state.
        eventHelper.sendEvent(factory.createInsurancePaymentConfirmed(
                state.bookingId,
                state.summaryInfo.totalPrice.total,
                state.passengersInsurances
        ))
    }

    fun onInsurancePaymentSuccessful(bookingId: Int) {
        eventHelper.sendEvent(factory.createInsurancePaymentSuccessful(bookingId))
    }

    fun onInsuranceMakeChangesInfoShown(bookingId: Int) {
        eventHelper.sendEvent(factory.createInsuranceMakeChangesInfoShown(bookingId))
    }

    fun onInsuranceMakeChangesConfirmed(bookingId: Int) {
        eventHelper.sendEvent(factory.createInsuranceMakeChangesConfirmed(bookingId))
    }

    fun onInsuranceRefundInfoShown(bookingId: Int) {
        eventHelper.sendEvent(factory.createInsuranceRefundInfoShown(bookingId))
    }

    fun onInsuranceRefundConfirmed(bookingId: Int) {
        eventHelper.sendEvent(factory.createInsuranceRefundConfirmed(bookingId))
    }

    fun onInsuranceSubmitButtonPressed(state: State) {
        eventHelper.sendEvent(factory.createInsuranceSubmitButtonPressed(
                state.bookingId,
                state.summaryInfo.totalPrice.total
        ))
    }

    fun onInsuranceLeft(bookingId: Int) {
        eventHelper.sendEvent(factory.createInsuranceLeft(bookingId))
    }
}
