/*
 * Chooses the text content of a booking banner from the mix of vehicles in a flight check
 * response. Each of the seven combinations has its own visual, built from string resources the
 * first time it is requested and then cached in a lazy property. Every later call gets that same
 * instance back. The from method is the only entry point: it reads the combination type derived
 * from the response and returns the matching cached visual.
 */
package com.draviria.android.booking.model.bookflight.ui.combinedtripinfo

import com.draviria.android.booking.extension.vehicleCombinationType
import com.draviria.android.booking.model.bookflight.logic.VehicleCombinationType
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

/**
 * Holds one visual per combination. Every string is read through the injected resources helper,
 * and only when a visual is first requested, not at construction.
 */
class CombinedTripBannerVisualFactory(
    private val resources: ResourcesHelper
) {
    /**
     * Built with every constructor default and no strings. Every other visual sets a title, bullet
     * texts and isVisible = true explicitly.
     */
    private val planeOnlyVisual by lazy {
        CombinedTripBannerVisual()
    }
    /**
     * Has a title and three bullets. The strings are resolved once, on first use, and later calls
     * reuse them without touching resources again.
     */
    private val trainOnlyVisual by lazy {
        CombinedTripBannerVisual(
            title = resources.getString(R.string.mobile_booking_banner_title_train_journey),
            firstText = resources.getString(R.string.mobile_booking_banner_text_train_journey_save_money),
            secondText = resources.getString(R.string.mobile_booking_banner_text_train_journey_avoid_hassle),
            thirdText = resources.getString(R.string.mobile_booking_banner_text_train_journey_tickets),
            isVisible = true
        )
    }
    /**
     * Follows the train-only layout with the bus strings: a title, three bullets and fourthText
     * left at its default.
     */
    private val busOnlyVisual by lazy {
        CombinedTripBannerVisual(
            title = resources.getString(R.string.mobile_booking_banner_title_bus_journey),
            firstText = resources.getString(R.string.mobile_booking_banner_text_bus_journey_save_money),
            secondText = resources.getString(R.string.mobile_booking_banner_text_bus_journey_avoid_hassle),
            thirdText = resources.getString(R.string.mobile_booking_banner_text_bus_journey_tickets),
            isVisible = true
        )
    }
    /**
     * This is the only combination with a fourth bullet. The other visuals leave fourthText at its
     * default.
     */
    private val trainBusVisual by lazy {
        CombinedTripBannerVisual(
            title = resources.getString(R.string.mobile_booking_banner_title_train_bus_combination),
            firstText = resources.getString(R.string.mobile_booking_banner_text_train_bus_combination_save_money),
            secondText = resources.getString(R.string.mobile_booking_banner_text_train_bus_combination_avoid_hassle),
            thirdText = resources.getString(R.string.mobile_booking_banner_text_train_bus_combination_stations_are_close),
            fourthText = resources.getString(R.string.mobile_booking_banner_text_train_bus_combination_transfers),
            isVisible = true
        )
    }
    /**
     * Uses the same three-bullet layout as planeBusVisual, with a station-closeness bullet and a
     * transfers bullet instead of an avoid-hassle one.
     */
    private val planeTrainVisual by lazy {
        CombinedTripBannerVisual(
            title = resources.getString(R.string.mobile_booking_banner_title_train_plane_combination),
            firstText = resources.getString(R.string.mobile_booking_banner_text_train_plane_combination_save_money),
            secondText = resources.getString(R.string.mobile_booking_banner_text_train_plane_combination_station_is_close),
            thirdText = resources.getString(R.string.mobile_booking_banner_text_train_plane_combination_transfers),
            isVisible = true
        )
    }
    /**
     * Same layout as planeTrainVisual, filled with the bus and plane strings.
     */
    private val planeBusVisual by lazy {
        CombinedTripBannerVisual(
            title = resources.getString(R.string.mobile_booking_banner_title_bus_plane_combination),
            firstText = resources.getString(R.string.mobile_booking_banner_text_bus_plane_combination_save_money),
            secondText = resources.getString(R.string.mobile_booking_banner_text_bus_plane_combination_station_is_close),
            thirdText = resources.getString(R.string.mobile_booking_banner_text_bus_plane_combination_transfers),
            isVisible = true
        )
    }
    /**
     * Returned for ALL. It has three bullets, like the mixed two-vehicle visuals, and leaves
     * fourthText at its default.
     */
    private val allVisual by lazy {
        CombinedTripBannerVisual(
            title = resources.getString(R.string.mobile_booking_banner_title_plane_train_bus_combination),
            firstText = resources.getString(R.string.mobile_booking_banner_title_plane_train_bus_combination_save_money),
            secondText = resources.getString(R.string.mobile_booking_banner_text_plane_train_bus_combination_stations_are_close),
            thirdText = resources.getString(R.string.mobile_booking_banner_text_plane_train_bus_combination_transfers),
            isVisible = true
        )
    }

    /**
     * Gets the combination through the vehicleCombinationType extension on the response and
     * returns the cached visual for it. The when has no else branch, so each combination type
     * needs an entry here. The first call for a type is the one that builds its visual. Example: a
     * TRAIN_BUS response returns trainBusVisual, the only visual with four bullets.
     */
    fun from(checkFlights: CheckFlightsResponse): CombinedTripBannerVisual =
        when (checkFlights.vehicleCombinationType) {
            VehicleCombinationType.PLANE_ONLY -> planeOnlyVisual
            VehicleCombinationType.TRAIN_ONLY -> trainOnlyVisual
            VehicleCombinationType.BUS_ONLY -> busOnlyVisual
            VehicleCombinationType.TRAIN_BUS -> trainBusVisual
            VehicleCombinationType.PLANE_TRAIN -> planeTrainVisual
            VehicleCombinationType.PLANE_BUS -> planeBusVisual
            VehicleCombinationType.ALL -> allVisual
        }
}
