/*
 * Defines every navigation request the explore-destination screen can raise, as one sealed
 * hierarchy under BaseNavigationAction. Each subclass is a data class holding only the arguments
 * its target screen needs. Receivers can tell the actions apart by type alone.
 */
package com.draviria.android.exploredestination.ui.main.model

import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker
import com.draviria.android.search.cars.viewmodel.CarsResultsViewModel
import com.brilabex.travel.sdk.places.model.Place
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.CarRentalWebParameterFromBooking
import com.evtevia.skypicker.realm.RPassenger
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel

/**
 * All subtypes are nested here, so a `when` over this type can be exhaustive without an else
 * branch; adding a subclass makes such `when` expressions stop compiling until they handle it.
 */
sealed class ExploreDestinationNavigationAction : BaseNavigationAction() {

    data class ToursAction(
        val tour: ExploreDestinationTour,
        val route: RRoute?
    ) : ExploreDestinationNavigationAction()

    data class ExploreDestinationGalleryAction(
        val id: String
    ) : ExploreDestinationNavigationAction()

    data class ProviderAction(
        val title: String,
        val url: String
    ) : ExploreDestinationNavigationAction()

    /**
     * Callers that give only destinationPlaceId get Source.SEARCH_TRIPS_BUTTON as the source.
     */
    data class TravelResultsAction(
        val destinationPlaceId: String,
        val source: Source = Source.SEARCH_TRIPS_BUTTON
    ) : ExploreDestinationNavigationAction()

    data class ExploreOtherDestinationAction(val iata: String) : ExploreDestinationNavigationAction()

    data class ExploreDestinationMapAction(
        val destinationPlace: Place,
        val routeId: String?,
        val exploreDestinationSource: ExploreDestinationEventTracker.ExploreDestinationSource
    ) : ExploreDestinationNavigationAction()

    data class ExploreDestinationListAction(val destinationPlace: Place) : ExploreDestinationNavigationAction()

    data class ExploreDestinationDetailAction(
        val placeId: String,
        val routeId: String?  // route id can be null
    ) : ExploreDestinationNavigationAction()

    data class CarsAction(val arguments: CarsResultsViewModel.Arguments) : ExploreDestinationNavigationAction()

    /**
     * Only placeId is required; adplat falls back to a fixed tag and the booking fields to null.
     */
    data class CarsWebViewAction(
        val placeId: String,
        val adplat: String = "mobile_explr_dest_android",
        val bookingId: Int? = null,
        val relevantId: String? = null
    ) : ExploreDestinationNavigationAction()

    /**
     * Unlike CarsWebViewAction, no field has a default here, so every caller must pass adplat,
     * bookingId and relevantId explicitly, even when the last two are null.
     */
    data class CarsWebViewWithBooking(
        val driver: RPassenger?,
        val timestamp: Long,
        val adplat: String,
        val carBookingParam: CarRentalWebParameterFromBooking,
        val bookingId: Int?,
        val relevantId: String?
    ) : ExploreDestinationNavigationAction()

    /**
     * This class and the next have identical fields, so only the class type tells the two transfer
     * directions apart; step defaults to RESULTS in both.
     */
    data class RidewaysTransferToAirportAction(
        val result: AffilsMapViewModel.Result,
        val step: EventHelper.AffilStep = EventHelper.AffilStep.RESULTS
    ) : ExploreDestinationNavigationAction()

    data class RidewaysTransferFromAirportAction(
        val result: AffilsMapViewModel.Result,
        val step: EventHelper.AffilStep = EventHelper.AffilStep.RESULTS
    ) : ExploreDestinationNavigationAction()

    /**
     * Only pickerTime is required; relevantId and pickUpAddress may be null.
     */
    data class FlexibleFromPlaceMapAction(
        val pickerTime: Long,
        val relevantId: String?,
        val pickUpAddress: String?
    ) : ExploreDestinationNavigationAction()
}
