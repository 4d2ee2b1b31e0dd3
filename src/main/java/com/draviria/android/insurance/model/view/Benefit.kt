/*
 * Defines the fixed set of insurance benefits, each holding a string resource id for its label.
 * The benefit factory maps over `values` in order, so the order of this list is the order the rows
 * appear on screen.
 */
package com.draviria.android.insurance.model.view

import androidx.annotation.StringRes
import com.skypicker.main.R

sealed class Benefit(@StringRes val text: Int) {

    object Medical : Benefit(R.string.mobile_booking_passenger_insurance_summary_medical)
    object Cancellation : Benefit(R.string.mobile_booking_passenger_insurance_summary_cancellation)
    object Assistance : Benefit(R.string.booking_passenger_insurance_summary_assistance)

    object Bags : Benefit(R.string.mobile_booking_passenger_insurance_summary_bags)
    object Travel : Benefit(R.string.booking_passenger_insurance_summary_travel)
    object Liability : Benefit(R.string.booking_passenger_insurance_summary_liability)

    companion object {
        /**
         * This is a getter, so each read builds a new list. A new subclass only appears on screen
         * once it is added here.
         */
        val values: List<Benefit>
            get() = listOf(
                Medical,
                Cancellation,
                Assistance,
                Bags,
                Travel,
                Liability,
            )
    }
}
