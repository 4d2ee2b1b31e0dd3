/*
 * Holds the display state of one passenger card in a booking summary: name, birthday, nationality,
 * label, error and baggage flags, insurance choice and infant fare. The birthday shows only when
 * its text is non-empty, and the insurance part compares by value while ignoring its callback.
 */
package com.draviria.android.booking.model.booking.ui

import androidx.annotation.StringRes
import com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual
import com.draviria.android.booking.model.ui.InfantFareVisual
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.mobile.util.extension.hash

/**
 * position and isRemoveIconVisible are mutable but still take part in the generated equals and
 * hashCode, so changing either changes how the instance compares and hashes.
 */
data class BookingPassengerSummaryVisual(
        val id: Int,
        val fullName: FullName,
        val birthday: String,
        val nationality: String,
        @StringRes val passengerLabel: Int,
        val isPassengerLabelVisible: Boolean,
        val isMissingInfoVisible: Boolean,
        val isBaggageSummaryWidgetVisible: Boolean,
        val baggageSummaryWidgetVisual: BaggageSummaryWidgetVisual,
        var position: Int,
        val isAdded: Boolean,
        var isRemoveIconVisible: Boolean,
        val insurance: Insurance,
        val infantFareVisual: InfantFareVisual,
        val isInfantFareVisible: Boolean
) {

    fun isBirthdayVisible(): Boolean {
        return birthday.isNotEmpty()
    }

    data class FullName(val name: String, val isEmpty: Boolean)

    data class Insurance(
            val isInsuranceEnabled: Boolean,
            val selectedInsurance: InsuranceType,
            val shouldShowError: Boolean,
            val onInsuranceSelect: (InsuranceType) -> Unit
    ) {
        // The selection callback is deliberately left out of equality and hashing.
        override fun equals(other: Any?) = when {
            this === other -> true
            other?.javaClass != Insurance::class.java -> false
            else -> isInsuranceEnabled == (other as Insurance).isInsuranceEnabled &&
                    selectedInsurance == other.selectedInsurance &&
                    shouldShowError == other.shouldShowError
        }

        /**
         * Hashes exactly the three fields compared in equals, so two instances that differ only in
         * their callback stay equal and hash alike.
         */
        override fun hashCode() = hash(isInsuranceEnabled, selectedInsurance, shouldShowError)
    }

}
