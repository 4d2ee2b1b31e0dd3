/*
 * Timeline event for arriving at the departure airport of a route segment; it reuses
 * PlaceArrivalTimelineEvent's construction and only changes the title and icon.
 */
package com.draviria.android.managemybooking.model.ui.timeline

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RRoute

class AirportArrivalTimelineEvent(
        resources: ResourcesHelper,
        unitsHelper: UnitsHelper,
        placesCache: PlacesCache,
        route: RRoute,
        segmentIndex: Int,
        startTime: Long
) : PlaceArrivalTimelineEvent(resources, unitsHelper, placesCache, route, segmentIndex, startTime) {

    /**
     * Fills the localized title with departureCity and departureAirport, both inherited from the
     * parent class.
     */
    override fun getTitle() = resources.getString(
            R.string.booking_timeline_event_airport_arrival_title, departureCity, departureAirport)

    /**
     * The icon is a string resource rather than a drawable id.
     */
    override fun getIcon() = resources.getString(R.string.ic_airplane)
}
