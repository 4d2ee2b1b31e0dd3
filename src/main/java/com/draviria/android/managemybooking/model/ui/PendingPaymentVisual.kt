package com.draviria.android.managemybooking.model.ui

import androidx.annotation.StringRes
import com.skypicker.main.R
import com.squareup.moshi.JsonClass

/**
 * Item of the prepared list given to adapters for pending payments.
 *
 * @param id The unique identification (ID of the object from the API).
 * @param category Category of the pending payment order.
 * @param created When the payment order were created.
 * @param updated When the payment order were updated.
 * @param currency Currency of the payment.
 * @param price Price of the whole payment.
 * @param description Some textual information about the payment.
 * @param comment Specific comment by the payment.
 * @param status Status of a particular payment.
 * @param count Multiplier of a particular service - e.g. how many bags.
 * @param paymentExpiration When the transaction expires.
 * @param formattedPrice Beautified [price].
 * @param categoryName A name of a particular [category].
 */
@JsonClass(generateAdapter = true)
data class PendingPaymentVisual(
    var id: Int = -1,
    var category: Category = Category.UNKNOWN,
    var created: Long? = null,
    var updated: Long? = null,
    var currency: String = "",
    var price: Float? = null,
    var description: String = "",
    var comment: String = "",
    var status: String = "",
    var count: Int = 1,
    var paymentExpiration: Long? = null,
    var formattedPrice: String = "",
    var categoryName: String = ""
) {
    /**
     * A comment made only of whitespace counts as absent, so the default empty comment gives
     * false.
     */
    val hasComment get() = comment.isNotBlank()

    /**
     * Several categories share one label, e.g. BAGS, EXTRAS_BAGS and SERVICE_BAGGAGE all map to
     * the additional baggage string, so the label alone cannot tell them apart.
     */
    enum class Category(@StringRes val stringRes: Int) {
        // The default category of a new item; it is shown with the common error string.
        UNKNOWN(R.string.mobile_common_error),

        BAGS(R.string.mobile_mmb_flight_services_additional_baggage),
        BOOKING_RESTORE(R.string.mobile_mmb_my_bookings_booking_details_restore_booking_label),
        EXTRAS_BAGS(R.string.mobile_mmb_flight_services_additional_baggage),
        EXTRAS_CHANGE_FLIGHT(R.string.mobile_mmb_services_flight_change),
        FLIGHTS(R.string.mobile_mmb_services_flight_change),
        EXTRAS_OTHER(R.string.mobile_mmb_services_extra_services),
        EXTRAS_PASSENGER_DETAILS_CHANGE(R.string.mobile_mmb_services_passenger_details_edit),
        PASSENGER_DETAILS_CHANGE(R.string.mobile_mmb_services_passenger_details_edit),
        SERVICE_BAGGAGE(R.string.mobile_mmb_flight_services_additional_baggage),
        SERVICE_MEALS_ON_BOARD(R.string.mobile_mmb_flight_services_meals_on_board),
        SERVICE_MUSICAL_EQUIPMENT(R.string.mobile_mmb_flight_services_musical_equipment),
        SERVICE_PETS(R.string.mobile_mmb_flight_services_traveling_with_pets),
        SERVICE_SEATING(R.string.mobile_mmb_flight_services_allocated_seating),
        SERVICE_SPECIAL_ASSISTANCE(R.string.mobile_mmb_flight_services_special_assistance),
        SERVICE_SPORTS_EQUIPMENT(R.string.mobile_mmb_flight_services_sports_equipment),
        SERVICE_INFANT(R.string.mobile_mmb_additional_services_service_infant_label),
        SERVICE_OTHER(R.string.mobile_mmb_services_extra_services),
        SERVICE_PRIORITY_BOARDING(R.string.mobile_mmb_additional_services_service_priority_boarding_label),
        SPECIAL_ASSISTANCE(R.string.mobile_mmb_flight_services_special_assistance),
        UPDATE_INSURANCES(R.string.mobile_mmb_flight_services_insurance_update),
        PRICE_CHANGE(R.string.mobile_mmb_additional_services_service_price_change_label);

        /** Determines whether the given category needs a comment describing the payment. */
        val needsComment
            get() = this in GENERAL_NAME_CATEGORIES
    }

    /**
     * Read by Category.needsComment; the nested enum can reach this private array because it sits
     * inside the same outer class. The listed categories carry generic labels such as extra
     * services or additional baggage, so only these get a supplementary comment. Any category left
     * out of this array reports needsComment as false.
     */
    companion object {
        /** An array of categories, that needs a supplementary description. */
        private val GENERAL_NAME_CATEGORIES = arrayOf(
            Category.EXTRAS_BAGS,
            Category.EXTRAS_OTHER,
            Category.EXTRAS_PASSENGER_DETAILS_CHANGE,
            Category.BAGS,
            Category.PASSENGER_DETAILS_CHANGE,
            Category.SERVICE_BAGGAGE,
            Category.SERVICE_OTHER
        )
    }
}
