/*
 * Turns insurance-screen data into tracking event objects, with one create method per event.
 * Methods that take only a booking id wrap it unchanged. The others derive extra fields: per-type
 * passenger counts from each passenger's newly chosen insurance, a price sent both as its raw
 * value and as a string formatted by the currency helper, and a tracking-side insurance type
 * mapped from the domain enum. The factory keeps no state beyond that helper, so its methods can
 * be called in any order.
 */
package com.draviria.android.insurance.tracking

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.treasury.model.extension.formatInSelected
import com.draviria.android.treasury.model.logic.Money
import com.evtevia.skypicker.logging.event.model.InsuranceLeft
import com.evtevia.skypicker.logging.event.model.InsuranceMakeChangesConfirmed
import com.evtevia.skypicker.logging.event.model.InsuranceMakeChangesInfoShown
import com.evtevia.skypicker.logging.event.model.InsurancePassengerChangeInsurance
import com.evtevia.skypicker.logging.event.model.InsurancePassengerListShown
import com.evtevia.skypicker.logging.event.model.InsurancePaymentConfirmed
import com.evtevia.skypicker.logging.event.model.InsurancePaymentSuccessful
import com.evtevia.skypicker.logging.event.model.InsuranceRefundConfirmed
import com.evtevia.skypicker.logging.event.model.InsuranceRefundInfoShown
import com.evtevia.skypicker.logging.event.model.InsuranceSubmitButtonPressed
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.insurance.logic.PassengersInsurance

@Suppress("TooManyFunctions")
class InsuranceEventFactory(
        private val currencyHelper: ICurrencyHelper
) {

    fun createInsurancePassengerListShown(
            bookingId: Int,
            passengerInsurancesList: List<PassengersInsurance>,
            source: Source
    ): InsurancePassengerListShown {
        // Only TRAVEL_BASIC and TRAVEL_PLUS are counted. For passengers choosing BASIC, PLUS and
        // NONE, the event gets 1 and 1, and the NONE passenger appears in neither count.
        return InsurancePassengerListShown(
                bookingId,
                getInsuranceCount(passengerInsurancesList, InsuranceType.TRAVEL_BASIC),
                getInsuranceCount(passengerInsurancesList, InsuranceType.TRAVEL_PLUS),
                source
        )
    }

    fun createInsurancePassengerChangeInsurance(
            bookingId: Int,
            clickedIndex: Int,
            insuranceType: InsuranceType
    ): InsurancePassengerChangeInsurance {
        // clickedIndex is passed through as it is; only the insurance type is converted to the
        // tracking enum.
        return InsurancePassengerChangeInsurance(
                bookingId,
                clickedIndex,
                getBookingInsuranceType(insuranceType)
        )
    }

    fun createInsurancePaymentConfirmed(
            bookingId: Int,
            price: Money,
            passengerInsurancesList: List<PassengersInsurance>
    ): InsurancePaymentConfirmed {
        // The same Money goes out twice, as price.value and as the formatInSelected string, so
        // both fields describe one amount.
        return InsurancePaymentConfirmed (
                bookingId,
                price.value,
                currencyHelper.formatInSelected(price),
                getInsuranceCount(passengerInsurancesList, InsuranceType.TRAVEL_BASIC),
                getInsuranceCount(passengerInsurancesList, InsuranceType.TRAVEL_PLUS)
        )
    }

    fun createInsurancePaymentSuccessful(bookingId: Int): InsurancePaymentSuccessful {
        return InsurancePaymentSuccessful(bookingId)
    }

    fun createInsuranceMakeChangesInfoShown(bookingId: Int): InsuranceMakeChangesInfoShown {
        return InsuranceMakeChangesInfoShown(bookingId)
    }

    fun createInsuranceMakeChangesConfirmed(bookingId: Int): InsuranceMakeChangesConfirmed {
        return InsuranceMakeChangesConfirmed(bookingId)
    }

    fun createInsuranceRefundInfoShown(bookingId: Int): InsuranceRefundInfoShown {
        return InsuranceRefundInfoShown(bookingId)
    }

    fun createInsuranceRefundConfirmed(bookingId: Int): InsuranceRefundConfirmed {
        return InsuranceRefundConfirmed(bookingId)
    }

    fun createInsuranceSubmitButtonPressed(bookingId: Int, price: Money): InsuranceSubmitButtonPressed {
        // Carries the price the same way as the payment-confirmed event, but without passenger
        // counts.
        return InsuranceSubmitButtonPressed(
                bookingId,
                price.value,
                currencyHelper.formatInSelected(price)
        )
    }

    fun createInsuranceLeft(bookingId: Int): InsuranceLeft {
        return InsuranceLeft(bookingId)
    }

    /**
     * The when has no else branch, so adding a constant to InsuranceType stops compilation until
     * it is mapped here. The mapping is name for name.
     */
    private fun getBookingInsuranceType(type: InsuranceType): Booking.InsuranceType = when (type) {
        InsuranceType.TRAVEL_PLUS -> Booking.InsuranceType.TRAVEL_PLUS
        InsuranceType.TRAVEL_BASIC -> Booking.InsuranceType.TRAVEL_BASIC
        InsuranceType.NONE -> Booking.InsuranceType.NONE
        InsuranceType.NOT_SELECTED -> Booking.InsuranceType.NOT_SELECTED
    }

    private fun getInsuranceCount(insurancesList: List<PassengersInsurance>, type: InsuranceType): Int {
        // Matches on newInsurance only. Identity comparison works because each enum constant is a
        // single instance. An empty list yields 0.
        return insurancesList.count { it.newInsurance === type }
    }
}
