/*
 * Turns a Passenger, its field validations, the trip info and a flight check response into a
 * BookingPassengerSummaryVisual. Errors are flagged only once the passenger has been edited. They
 * are split so that insurance problems go to the insurance part, while other non-baggage problems
 * set the missing-info flag. Text comes from ResourcesHelper, the birthday is formatted through
 * UnitsHelper, and the baggage and infant fare parts come from their own factories.
 */
package com.draviria.android.booking.model.booking.ui

import androidx.annotation.StringRes
import com.draviria.android.baggage.model.ui.BaggageSummaryVisualFactory
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.TripInfo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.booking.model.logic.steps.FieldValidation.FieldName
import com.draviria.android.booking.model.ui.InfantFareVisualFactory
import com.draviria.android.booking.model.ui.base.PassengerVisualFactory
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.insurance.model.logic.InsuranceType
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toLocalDateTime

class BookingPassengerSummaryVisualFactory(
        private val unitsHelper: UnitsHelper,
        private val baggageSummaryVisualFactory: BaggageSummaryVisualFactory,
        resources: ResourcesHelper,
        private val infantFareVisualFactory: InfantFareVisualFactory,
        featureConfig: FeatureConfig
) : PassengerVisualFactory(resources) {

    fun from(
            passenger: Passenger,
            fieldsValidation: List<FieldValidation>,
            checkFlight: CheckFlightsResponse,
            tripInfo: TripInfo,
            onInsuranceSelect: (InsuranceType) -> Unit,
            onBaggageTooltipClick: (String, String) -> Unit
    ): BookingPassengerSummaryVisual {
        // Only failing validations matter, so with an empty list neither error flag can be set.
        val errors = fieldsValidation.filter { it.hasError }
        val shouldShowInsuranceError = passenger.isEdited && errors.any { it.fieldName == FieldName.INSURANCE }
        // Baggage errors raise neither flag here, and insurance errors reach only the insurance
        // part, not the missing-info flag.
        val shouldShowError = passenger.isEdited && errors.any { it.fieldName != FieldName.BAGGAGE && it.fieldName != FieldName.INSURANCE }
        return BookingPassengerSummaryVisual(
                id = passenger.id,
                fullName = BookingPassengerSummaryVisual.FullName(
                        when {
                            // Order matters. An untouched passenger with no name gets the
                            // no-personal-details text, and isAdded below is true for them. An
                            // edited passenger with no name gets the select-traveler placeholder.
                            // Otherwise the display name is used.
                            !passenger.isEdited && passenger.isFullNameEmpty() -> resources.getString(R.string.mobile_booking_traveler_no_personal_details)
                            passenger.isFullNameEmpty() -> resources.getString(R.string.mobile_booking_traveler_place_hoder_select_traveler)
                            else -> passenger.displayFullName
                        },
                        passenger.isFullNameEmpty()),
                birthday = getFormattedBirthday(passenger),
                nationality = passenger.nationality ?: "",
                passengerLabel = getPassengerLabel(passenger),
                isPassengerLabelVisible = passenger.isInfant() || passenger.isChild(),
                isMissingInfoVisible = shouldShowError,
                isAdded = !passenger.isEdited && passenger.isFullNameEmpty(),
                position = 0,
                isRemoveIconVisible = true,
                isBaggageSummaryWidgetVisible = tripInfo.vehicleCombinationType.hasPlane,
                baggageSummaryWidgetVisual = baggageSummaryVisualFactory.from(passenger, tripInfo.hasBagRechecks(), onBaggageTooltipClick),
                insurance = BookingPassengerSummaryVisual.Insurance(
                        passenger.isInsuranceEnabled(),
                        passenger.insurance,
                        shouldShowInsuranceError,
                        onInsuranceSelect
                ),
                infantFareVisual = infantFareVisualFactory.from(checkFlight),
                isInfantFareVisible = passenger.isInfant() && tripInfo.isPlaneOnlyTrip()
        )
    }


    /**
     * Adults and any other category get the empty string resource, which matches
     * isPassengerLabelVisible being false for them.
     */
    @StringRes
    private fun getPassengerLabel(passenger: Passenger) = when (passenger.category) {
        AgeCategory.CHILD -> R.string.mobile_booking_traveler_header_info_child
        AgeCategory.INFANT -> R.string.mobile_booking_traveler_header_info_infant
        else -> R.string.empty_string
    }

    private fun getFormattedBirthday(passenger: Passenger): String {
        // Birthday is kept in seconds, conversion expects milliseconds.
        return passenger.birthday?.let {
            // For example, a stored value of 86400 becomes 86400000 before conversion. A null
            // birthday yields an empty string, which hides the birthday on the visual.
            val birthday = (it * 1000).toLocalDateTime()
            unitsHelper.formatTime(birthday, UnitsHelper.TimeOutput.DATE)
        } ?: ""
    }

}
