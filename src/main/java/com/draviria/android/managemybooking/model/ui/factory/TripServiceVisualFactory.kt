/*
 * Builds a TripServiceVisual from an EventHelper.AffilType and an optional booking status,
 * resolving the service name to a localized string through ResourcesHelper.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.EventHelper.AffilType.*
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.ui.TripServiceVisual
import com.skypicker.main.R

class TripServiceVisualFactory(private val resources: ResourcesHelper) {

    /**
     * A null or blank status gives a null second field; otherwise the status is wrapped in
     * parentheses, so "CONFIRMED" becomes "(CONFIRMED)".
     */
    fun from(affilType: EventHelper.AffilType, bookingStatus: String? = null) =
        TripServiceVisual(
            getName(affilType),
            bookingStatus?.let { if (it.isBlank()) null else "($it)" }
        )

    /**
     * Both parking types share one label, as do all five transfer types; any type without a branch
     * falls back to its raw enum name, which is not localized.
     */
    private fun getName(type: EventHelper.AffilType) = when (type) {
        INSURANCE -> resources.getString(R.string.common_insurance)
        CAR_RENTAL -> resources.getString(R.string.mobile_mmb_trip_services_car_rental)
        HOTEL -> resources.getString(R.string.mobile_mmb_trip_services_hotel)
        LOUNGE -> resources.getString(R.string.mobile_affil_lounges_header)
        PARKING_STATION, PARKING_AIRPORT -> resources.getString(R.string.mobile_mmb_trip_services_parking)
        TRANSFER_TO_AIRPORT,
        TRANSFER_FROM_AIRPORT,
        TRANSFER_TO_STATION,
        TRANSFER_FROM_STATION, TRANSFER_BETWEEN_AIRPORTS ->
            resources.getString(R.string.mobile_mmb_trip_services_transportation)
        else -> type.name
    }
}
