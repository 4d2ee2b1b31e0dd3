/*
 * Turns user actions on the destination-exploration screens into analytics events and hands each
 * one to the injected event helper for sending. Most methods either ask the factory to build an
 * event from positions, places, prices or a screen source, or create a parameterless event model
 * directly. One method goes to the search tracker instead. The tracker keeps no state beyond its
 * three dependencies, so its methods can be called in any order and as often as the UI needs.
 */
package com.draviria.android.exploredestination.domain.tracker

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour
import com.draviria.android.exploredestination.ui.main.widget.TopDestinationsList
import com.draviria.android.search.tracking.SearchEventTracker
import com.skypicker.main.R
import com.brilabex.travel.sdk.places.model.Category
import com.brilabex.travel.sdk.places.model.Place
import com.evtevia.skypicker.logging.event.model.DestinationCityGallerySelected
import com.evtevia.skypicker.logging.event.model.DestinationErrorMissingLocationInfo
import com.evtevia.skypicker.logging.event.model.DestinationListItemSelected
import com.evtevia.skypicker.logging.event.model.DestinationPoiGallerySelected
import com.evtevia.skypicker.logging.event.model.DestinationSearchTripsDisplayed
import com.evtevia.skypicker.logging.event.model.DestinationShowMoreSelected
import com.evtevia.skypicker.logging.event.model.enums.Source

class ExploreDestinationEventTracker(
        private val factory: ExploreDestinationEventFactory,
        private val searchEventTracker: SearchEventTracker,
        private val eventHelper: BaseEventHelper
) {

    /**
     * Builds the show-more event through the factory, while onPoiShowMoreClicked below sends a
     * bare DestinationShowMoreSelected, so the two taps can produce differently built events.
     */
    fun onPlaceDescriptionClicked() {
        eventHelper.sendEvent(factory.createShowMoreClickedEvent())
    }

    fun onPoiShowMoreClicked() {
        eventHelper.sendEvent(DestinationShowMoreSelected())
    }

    fun onOrderTaxiClicked() {
        eventHelper.sendEvent(factory.createOrderTaxiEvent())
    }

    fun onRentalCarClicked() {
        eventHelper.sendEvent(factory.createRentalCarEvent())
    }

    /**
     * The list source defaults to EXPLORE_DESTINATION. Callers showing tours in another list pass
     * their own source so the event records where the tap happened.
     */
    fun onTourSelected(position: Int, tour: ExploreDestinationTour,
                       source: DestinationListItemSelected.Source = DestinationListItemSelected.Source.EXPLORE_DESTINATION) {
        eventHelper.sendEvent(factory.createTourSelectedEvent(position, tour, source))
    }

    /**
     * Sends two events in order. The first records the list position and list source and does not
     * include the poi. The second records the poi itself with the screen it was opened from, which
     * defaults to MAIN_VIEW.
     */
    fun onPoiSelected(position: Int, poi: ExploreDestinationListPlace,
                      listItemSource: DestinationListItemSelected.Source = DestinationListItemSelected.Source.EXPLORE_DESTINATION,
                      screenSource: ExploreDestinationSource = ExploreDestinationSource.MAIN_VIEW) {
        eventHelper.sendEvent(factory.createAttractionSelectedEvent(position, listItemSource))
        eventHelper.sendEvent(factory.createAttractionDetailSelected(poi, screenSource))
    }

    /**
     * The screen source defaults to MAP_VIEW, not MAIN_VIEW as in onPoiSelected, so callers from
     * other screens must pass theirs.
     */
    fun onDestinationDetailSelected(place: Place, screenSource: ExploreDestinationSource = ExploreDestinationSource.MAP_VIEW) {
        eventHelper.sendEvent(factory.createDestinationDetailSelected(place, screenSource))
    }

    fun onGalleryClicked() {
        eventHelper.sendEvent(DestinationCityGallerySelected())
    }

    fun onPoiGalleryClicked() {
        eventHelper.sendEvent(DestinationPoiGallerySelected())
    }

    fun onSearchTripsClicked(placeId: String, price: Float) {
        eventHelper.sendEvent(factory.createSearchTripClickedEvent(placeId, price))
    }

    /**
     * Success and error share one factory method and differ only in the boolean, true here and
     * false in onExploreDestinationOpenedWithError.
     */
    fun onExploreDestinationOpenedWithSuccess(destination: String, source: Source) {
        eventHelper.sendEvent(factory.createDestinationOpenedEvent(destination, true, source))
    }

    fun onExploreDestinationOpenedWithError(destination: String, source: Source) {
        eventHelper.sendEvent(factory.createDestinationOpenedEvent(destination, false, source))
    }

    /**
     * A null list is replaced with an empty one, so the factory always receives a non-null list.
     */
    fun onExploreOtherDestinationClicked(itemData: TopDestinationsList.ItemClickData, list: List<String>?) {
        eventHelper.sendEvent(factory.createExploreOtherDestinationEvent(itemData, list ?: listOf()))
    }

    fun onSearchTripsDisplayed() {
        eventHelper.sendEvent(DestinationSearchTripsDisplayed())
    }

    /**
     * Goes to the search tracker rather than the event helper, so it follows whatever sending path
     * that tracker uses.
     */
    fun onDestinationSearchSelected(input: String) {
        searchEventTracker.trackDestinationSearchSelected(input)
    }

    fun onDestinationFilterSet(categories: List<Category>) {
        eventHelper.sendEvent(factory.createDestinationFilterSetEvent(categories))
    }

    fun onMapOpened(exploreDestinationSource: ExploreDestinationSource) {
        eventHelper.sendEvent(factory.createMapOpenedEvent(exploreDestinationSource))
    }

    fun onDestinationErrorMissingLocationInfo(id: String) {
        eventHelper.sendEvent(DestinationErrorMissingLocationInfo(id))
    }

    /**
     * Each source carries a string resource id rather than a literal value. For example,
     * POI_LIST_VIEW maps to value_list_view, not to a resource named after the constant.
     */
    enum class ExploreDestinationSource(val stringResourceId: Int) {
        MAP_BUTTON(R.string.value_map_button), SHOW_MORE(R.string.value_show_more),
        MAIN_VIEW(R.string.value_main_view), MAP_VIEW(R.string.value_map_view),
        POI_LIST_VIEW(R.string.value_list_view), NEARBY(R.string.value_nearby)
    }
}
