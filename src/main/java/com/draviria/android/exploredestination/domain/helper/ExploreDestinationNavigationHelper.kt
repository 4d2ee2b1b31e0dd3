/*
 * Turns explore-destination screen actions into navigation calls. Each public method forwards its
 * arguments to the shared NavigationHelper or to TabNavigation, except the gallery, which is
 * started directly on the held activity. Several calls tag the target with
 * Source.EXPLORE_DESTINATION and fill the target's remaining parameters with fixed values, often
 * null, so callers pass only what varies. The class keeps no state beyond the three references it
 * is constructed with, and its calls can be made in any order.
 */
package com.draviria.android.exploredestination.domain.helper

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker
import com.draviria.android.exploredestination.ui.gallery.ExploreDestinationGalleryActivity
import com.draviria.android.exploredestination.ui.gallery.ExploreDestinationGalleryViewModel
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour
import com.draviria.android.search.cars.viewmodel.CarsResultsViewModel
import com.brilabex.travel.sdk.places.model.Place
import com.evtevia.skypicker.extension.startActivity
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.CarRentalWebParameterFromBooking
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.realm.RPassenger
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel

/**
 * The activity is used only to launch the gallery. All other navigation goes through
 * navigationHelper for standalone screens, or through tabNavigation for the destination, map, list
 * and detail screens.
 */
class ExploreDestinationNavigationHelper(
    private val activity: AppCompatActivity,
    private val navigationHelper: NavigationHelper,
    private val tabNavigation: TabNavigation
) {

    /**
     * Tags the tours screen with Source.EXPLORE_DESTINATION. The route may be null and is
     * forwarded unchanged.
     */
    fun showTours(tour: ExploreDestinationTour, route: RRoute?) {
        navigationHelper.showTours(Source.EXPLORE_DESTINATION, tour, route)
    }

    fun showGallery(placeId: String) {
        // Launches the gallery with the startActivity extension and wraps the place id in the
        // gallery view model's Arguments, which is how the gallery screen receives it.
        activity.startActivity(
            ExploreDestinationGalleryActivity::class.java,
            ExploreDestinationGalleryViewModel.Arguments(placeId)
        )
    }

    /**
     * Title and url go straight to the shared web view, and no source tag is added.
     */
    fun showProviderWebView(title: String, url: String) {
        navigationHelper.showWebView(title, url)
    }

    fun showTravelResults(placeId: String) {
        navigationHelper.showTravelResults(placeId)
    }

    fun showExploreDestination(destinationId: String) {
        // Passes null as the second argument, so the destination opens with no extra value, unlike
        // showDetail, which forwards its extra.
        tabNavigation.showExploreDestination(destinationId, null, Source.EXPLORE_DESTINATION)
    }

    fun showMap(
        destinationPlace: Place,
        extra: String?,
        source: ExploreDestinationEventTracker.ExploreDestinationSource
    ) {
        // Forwards the caller's own tracking source, whereas showList always reports SHOW_MORE.
        tabNavigation.showExploreDestinationMap(destinationPlace, extra, source)
    }

    fun showList(destinationPlace: Place) {
        // The source is fixed to SHOW_MORE, so this entry point is tied to the show-more action.
        tabNavigation.showExploreDestinationList(
            destinationPlace,
            ExploreDestinationEventTracker.ExploreDestinationSource.SHOW_MORE
        )
    }

    fun showDetail(placeId: String, extra: String?) {
        tabNavigation.showExploreDestinationDetail(placeId, extra, Source.EXPLORE_DESTINATION)
    }

    fun showCars(arguments: CarsResultsViewModel.Arguments) {
        navigationHelper.showCarsResults(arguments)
    }

    fun showCarsWebView(placeId: String, adplat: String, number: Int?, extra: String?) {
        // The first argument is always null. placeId and adplat pass through unchanged, and number
        // and extra may be null.
        navigationHelper.showCarRentalWebView(
            null,
            Source.EXPLORE_DESTINATION,
            placeId,
            adplat,
            number,
            extra
        )
    }

    fun showCarsWebViewForBooking(
        passenger: RPassenger?,
        bookingId: Long,
        adplat: String,
        carBookingParam: CarRentalWebParameterFromBooking,
        number: Int?,
        extra: String?
    ) {
        // Same shape as showCarsWebView, but it adds the optional passenger, the booking id and
        // the booking-derived parameters. The first argument is again null.
        navigationHelper.showCarRentalWebViewWithBooking(
            null,
            Source.EXPLORE_DESTINATION,
            passenger,
            bookingId,
            adplat,
            carBookingParam,
            number,
            extra
        )
    }

    fun showRidewaysFromAirport(ridewayLocationResult: AffilsMapViewModel.Result) {
        // Fills the transfer web view from the map result's relevant id, pickup address, pickup
        // time and drop-off address, with null first and last arguments. It differs from
        // showRidewaysToAirport only in passing TRANSFER_FROM_AIRPORT, and both report the RESULTS
        // step.
        navigationHelper.showRidewaysWebView(
            null,
            EventHelper.AffilType.TRANSFER_FROM_AIRPORT,
            EventHelper.AffilStep.RESULTS,
            Source.EXPLORE_DESTINATION,
            ridewayLocationResult.relevantId,
            ridewayLocationResult.pickupAddress,
            ridewayLocationResult.pickupTime,
            ridewayLocationResult.dropOffAddress,
            null
        )
    }

    fun showRidewaysToAirport(ridewayLocationResult: AffilsMapViewModel.Result) {
        navigationHelper.showRidewaysWebView(
            null,
            EventHelper.AffilType.TRANSFER_TO_AIRPORT,
            EventHelper.AffilStep.RESULTS,
            Source.EXPLORE_DESTINATION,
            ridewayLocationResult.relevantId,
            ridewayLocationResult.pickupAddress,
            ridewayLocationResult.pickupTime,
            ridewayLocationResult.dropOffAddress,
            null
        )
    }

    fun showTaxiMap(
        resultLauncher: ActivityResultLauncher<Intent>,
        id: Long,
        origin: String?,
        destination: String?
    ) {
        // Opens the map in FLEXIBLE_FROM_PLACE mode through the caller's launcher, so the picked
        // result is delivered to whoever registered that launcher. Origin and destination may be
        // null, and the last argument is always null.
        navigationHelper.showAffilsMap(
            resultLauncher,
            AffilsMapViewModel.Mode.FLEXIBLE_FROM_PLACE,
            id,
            origin,
            destination,
            null
        )
    }

    fun showUrlInBrowser(url: String) {
        navigationHelper.showUrlInBrowser(url)
    }

    fun showLocationInMap(name: String, location: GeoPoint) {
        // GeoPoint coordinates are converted to Float for the maps call. Float keeps roughly seven
        // significant digits, so 48.8583701 arrives as about 48.85837.
        navigationHelper.showLocationInMaps(
            location.latitude.toFloat(),
            location.longitude.toFloat(),
            name
        )
    }

    fun showDialer(phone: String) {
        navigationHelper.showPhoneNumberInDialer(phone)
    }

    fun showEmail(email: String) {
        navigationHelper.showEmailClient(email)
    }
}
