/*
 * Builds a SummaryPassengerVisual from a Passenger and a CheckFlightsResponse. The public from
 * method fills each field through private extension properties on Passenger and SelectedBaggage.
 * These properties turn second-based timestamps into dates, join the document, insurance and
 * baggage parts with a localized bullet, and pick an icon by age category. Every label is a getter
 * that reads ResourcesHelper again on each access. Baggage and insurance also yield a visibility
 * flag, so the row can hide sections that have nothing to show.
 */
package com.draviria.android.booking.model.ui.steps.summary

import com.draviria.android.baggage.model.logic.BaggageItem.BaggageCategory
import com.draviria.android.baggage.model.logic.SelectedBaggage
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.booking.model.ui.base.PassengerVisualFactory
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.insurance.model.logic.InsuranceType
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.extension.toLocalDateTime

class SummaryPassengerVisualFactory(
        private val unitsHelper: UnitsHelper,
        resources: ResourcesHelper
) : PassengerVisualFactory(resources) {

    /**
     * Infants and children get their own icons; every other category falls back to the generic
     * passenger icon.
     */
    private val Passenger.passengerIcon
        get() = when (category) {
            AgeCategory.INFANT -> R.drawable.orbit_icon_infant_medium_secondary
            AgeCategory.CHILD -> R.drawable.orbit_icon_child_medium_secondary
            else -> R.drawable.orbit_icon_passenger_medium_secondary
        }

    // birthday is stored in seconds
    private val Passenger.formattedBirthday: String
        get() = birthday?.let {
            // Multiplying by 1000 turns seconds into milliseconds before conversion, e.g. 86400
            // becomes 86400000; a null birthday yields an empty string.
            unitsHelper.formatTime((it * 1000L).toLocalDateTime(), UnitsHelper.TimeOutput.DATE)
        }.orEmpty()

    /**
     * Without a card number the whole document part, bullet included, is dropped. Otherwise it
     * reads bullet, ID label, number and the expiration suffix, and that suffix may itself be
     * empty.
     */
    private val Passenger.formattedTravelInfo: String
        get() = if (cardno.isNullOrEmpty()) ""
        else "${smallBullet} $idLabel ${cardno} ${formattedExpirationLabel}"

    private val Passenger.formattedExpirationLabel
        get() = when {
            // The no-expiration flag wins over a stored date: when it is set, only the
            // no-expiration text is shown. With neither a date nor the flag, the suffix is empty.
            expiration != null && !hasNoExpiration -> "($expirationLabel ${expiration!!.formattedExpirationDate})"
            hasNoExpiration -> "($noExpiration)"
            else -> ""
        }

    // expiration is stored in seconds
    private val Long.formattedExpirationDate: String
        get() = unitsHelper.formatTimeWithPattern((this * 1000L).toDateTime(), "MM/yyyy")

    /**
     * For any type other than the two variants, the variant text is empty, so the result is a
     * space followed by the insurance label; from marks it visible unless the type is NONE.
     */
    private val Passenger.formattedInsurance
        get() = when (insurance) {
            InsuranceType.TRAVEL_PLUS -> travelPlus
            InsuranceType.TRAVEL_BASIC -> travelBasic
            else -> ""
        }.let { "$it ${insuranceLabel}" }

    private val Passenger.formattedBaggage: SummaryPassengerVisual.Baggage
        get() {
            val hasBaggages = selectedBaggage.holdBags != null || selectedBaggage.handBags != null
            // A present but empty hand or hold bag list passes this check, so the joined text
            // below can still be blank, which the takeIf handles.
            if (!hasBaggages) {
                return SummaryPassengerVisual.Baggage("", false)
            }

            // Order is fixed: personal items, cabin bags, then hold bags, with null parts skipped;
            // e.g. one cabin bag and two hold bags give "1x <cabin label> <bullet> 2x <checked
            // label>".
            val baggages = listOfNotNull(
                    getFormattedHandBagsByCategory(this.selectedBaggage, BaggageCategory.PERSONAL_ITEM),
                    getFormattedHandBagsByCategory(this.selectedBaggage, BaggageCategory.CABIN_BAG),
                    selectedBaggage.formattedHoldBags
            ).joinToString(" $smallBullet ")
                    .takeIf { it.isNotBlank() }

            return baggages?.let { SummaryPassengerVisual.Baggage(it, true) }
                    ?: SummaryPassengerVisual.Baggage("", false)
        }

    /**
     * Each label begins with "x " so that a count prepended without a space reads as "2x ...".
     */
    private val personItemLabel get() = "x ${resources.getString(R.string.mobile_booking_luggage_info_extra_board_luggage)}"
    private val cabinBagLabel get() = "x ${resources.getString(R.string.mobile_booking_luggage_info_board_luggage)}"
    private val checkedBaggageLabel get() = "x ${resources.getString(R.string.mobile_booking_luggage_info_checked_luggage)}"

    private val idLabel get() = resources.getString(R.string.mobile_booking_summary_passengers_info_id)
    private val expirationLabel get() = resources.getString(R.string.mobile_booking_summary_passengers_info_expiration)
    private val noExpiration get() = resources.getString(R.string.mobile_booking_summary_passengers_info_no_expiration)
    private val travelPlus get() = resources.getString(R.string.booking_passenger_insurance_variant_skygold)
    private val travelBasic get() = resources.getString(R.string.booking_passenger_insurance_variant_skysilver)
    private val insuranceLabel get() = resources.getString(R.string.common_insurance)
    private val smallBullet get() = resources.getString(R.string.small_bullet)

    fun from(passenger: Passenger, checkFlights: CheckFlightsResponse): SummaryPassengerVisual {
        val fullName = passenger.displayFullName
        val individualInfo = "${passenger.formattedBirthday} ${passenger.formattedTravelInfo}"
        val isInfantChildVisible = passenger.isInfant() || passenger.isChild()
        val passengerIcon = passenger.passengerIcon
        val insurance = SummaryPassengerVisual.Insurance(
                text = passenger.formattedInsurance,
                isVisible = passenger.insurance != InsuranceType.NONE
        )
        val baggage = passenger.formattedBaggage
        // A stroller is offered only when the flight allows it and the passenger is an infant.
        val isStrollerAvailable = checkFlights.isStrollerAllowed && passenger.isInfant()
        return SummaryPassengerVisual(
                fullName,
                individualInfo,
                isInfantChildVisible,
                passengerIcon,
                insurance,
                baggage,
                isStrollerAvailable
        )
    }

    /**
     * Counts hand-bag items of the given category. A missing hand-bag selection or a zero count
     * gives null, so listOfNotNull drops the part.
     */
    private fun getFormattedHandBagsByCategory(baggage: SelectedBaggage, category: BaggageCategory): String? = baggage
        .handBags
        ?.items
        ?.count { it.category == category }
        ?.takeIf { it > 0 }
        ?.let { "$it${getLabelByBaggageCategory(category)}" }

    /**
     * Hold bags are counted by list size regardless of category, e.g. two items give "2" plus the
     * checked-luggage label.
     */
    private val SelectedBaggage.formattedHoldBags: String?
        get() = holdBags
            ?.items
            ?.takeIf { it.isNotEmpty() }
            ?.let { "${it.size}${getLabelByBaggageCategory(BaggageCategory.HOLD_BAG)}" }

    /**
     * The when has no else branch and covers every BaggageCategory value, so adding a category
     * requires a new branch here.
     */
    private fun getLabelByBaggageCategory(category: BaggageCategory): String = when (category) {
        BaggageCategory.PERSONAL_ITEM -> personItemLabel
        BaggageCategory.CABIN_BAG -> cabinBagLabel
        BaggageCategory.HOLD_BAG -> checkedBaggageLabel
    }
}
