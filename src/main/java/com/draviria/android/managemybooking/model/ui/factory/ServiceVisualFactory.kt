/*
 * Builds ServiceVisual rows for a booking's services from one of three sources: an AffilType, an
 * already localized name, or a stored additional booking. Every overload writes the quantity
 * twice, as count and as countString with a trailing "×". For stored bookings, the raw category
 * string picks a localized name and decides whether the booking's comment is shown. Unknown
 * categories fall back to their raw text as the name.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.AffilType
import com.draviria.android.managemybooking.model.ui.ServiceVisual
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RAdditionalBooking

class ServiceVisualFactory(
    private val resources: ResourcesHelper
) {

    /**
     * Status is always "confirmed", and countString puts "×" after the count, so 2 gives "2×".
     */
    fun from(affilType: AffilType, quantity: Int) = ServiceVisual(
        name = getName(affilType),
        status = "confirmed",
        count = quantity,
        countString = "$quantity×"
    )

    /**
     * For callers that already hold localized text: the name is used unchanged, and status
     * defaults to "confirmed" unless one is given.
     */
    fun from(
        localizedServiceName: String,
        quantity: Int,
        status: String = "confirmed"
    ) = ServiceVisual(
        name = localizedServiceName,
        status = status,
        count = quantity,
        countString = "$quantity×"
    )

    /**
     * A null category becomes the empty string, which no name branch matches, so the name comes
     * out empty.
     */
    fun from(additionalBooking: RAdditionalBooking) = additionalBooking.run {
        val category = category ?: ""
        // Bag bookings with more than one bag count each bag, e.g. bags = 2 gives "2×"; all other
        // cases count as 1.
        val quantity = if (additionalBooking.isOfBagsCategory() && (additionalBooking.bags ?: 0) > 1) {
            additionalBooking.bags ?: 1
        } else {
            1
        }

        ServiceVisual(
            name = getName(category),
            comment = if (isCommentNeeded(category) && !comment.isNullOrBlank()) {
                String.format("(%s)", additionalBooking.comment)
            } else {
                null
            },
            status = additionalBooking.finalStatus,
            count = quantity,
            countString = "$quantity×"
        )
    }

    /**
     * All transfer types share one label, as do both parking types. An AffilType without a branch
     * shows its enum constant name.
     */
    private fun getName(type: AffilType): String {
        return when (type) {
            AffilType.TRANSFER_FROM_AIRPORT,
            AffilType.TRANSFER_FROM_STATION,
            AffilType.TRANSFER_TO_AIRPORT,
            AffilType.TRANSFER_TO_STATION,
            AffilType.TRANSFER_BETWEEN_AIRPORTS -> resources.getString(R.string.mobile_mmb_trip_services_transportation)
            AffilType.LOUNGE -> resources.getString(R.string.mobile_mmb_trip_services_lounge)
            AffilType.CAR_RENTAL -> resources.getString(R.string.mobile_mmb_trip_services_car_rental)
            AffilType.HOTEL -> resources.getString(R.string.mobile_mmb_trip_services_hotel)
            AffilType.INSURANCE -> resources.getString(R.string.common_insurance)
            AffilType.PARKING_AIRPORT,
            AffilType.PARKING_STATION -> resources.getString(R.string.mobile_mmb_trip_services_parking)
            else -> type.name
        }
    }

    /**
     * Matches the exact string, so unlike isCommentNeeded it is case-sensitive: "Extras.Bags"
     * falls through and is shown as is. Several raw categories share one label, e.g. the bag and
     * other extras all map to the extra-services string.
     */
    private fun getName(category: String): String {
        return when (category) {
            "extras.bags",
            "extras.other",
            "bags",
            "service.baggage",
            "service.other" -> {
                resources.getString(R.string.mobile_mmb_services_extra_services)
            }
            "price_change" -> {
                resources.getString(R.string.mobile_mmb_additional_services_service_price_change_label)
            }
            "service.allocated_seating" -> {
                resources.getString(R.string.mobile_mmb_flight_services_allocated_seating)
            }
            "booking.restore" -> {
                resources.getString(R.string.mobile_mmb_my_bookings_booking_details_restore_booking_label)
            }
            "extras.passenger_details_change",
            "passenger_details_change" -> {
                resources.getString(R.string.mobile_mmb_services_passenger_details_edit)
            }
            "extras.change_flight",
            "flights" -> {
                resources.getString(R.string.mobile_mmb_services_flight_change)
            }
            "service.sports_equipment" -> {
                resources.getString(R.string.mobile_mmb_flight_services_sports_equipment)
            }
            "service.special_assistance" -> {
                resources.getString(R.string.mobile_mmb_flight_services_special_assistance)
            }
            "update_insurances" -> {
                resources.getString(R.string.mobile_mmb_flight_services_insurance_update)
            }
            "special_assistance" -> {
                resources.getString(R.string.mobile_mmb_flight_services_special_assistance)
            }
            "service.travelling_with_pets" -> {
                resources.getString(R.string.mobile_mmb_flight_services_traveling_with_pets)
            }
            "service.priority_boarding" -> {
                resources.getString(R.string.mobile_mmb_additional_services_service_priority_boarding_label)
            }
            "service.infant" -> {
                resources.getString(R.string.mobile_mmb_additional_services_service_infant_label)
            }
            "service.musical_equipment" -> {
                resources.getString(R.string.mobile_mmb_flight_services_musical_equipment)
            }
            "service.meals_on_board" -> {
                resources.getString(R.string.mobile_mmb_flight_services_meals_on_board)
            }
            else -> category
        }
    }

    /**
     * A null category never needs a comment; otherwise the check against GENERAL_NAME_CATEGORIES
     * ignores case.
     */
    private fun isCommentNeeded(category: String?): Boolean {
        return when {
            category == null -> false
            else -> GENERAL_NAME_CATEGORIES.any { it.equals(category, true) }
        }
    }

    companion object {

        /**
         * Categories whose bookings show their comment text beside the name; membership is tested
         * ignoring case.
         */
        private val GENERAL_NAME_CATEGORIES = arrayOf(
            "extras.bags",
            "extras.other",
            "extras.passenger_details_change",
            "bags",
            "passenger_details_change",
            "service.baggage",
            "service.other"
        )

    }

}
