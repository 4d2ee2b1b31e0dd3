/*
 * Declares one tracking call per user action on the search screens. These cover closing and
 * showing search, expanding or collapsing flight info, and picking hotel or car destinations,
 * guests, dates, times and driver age, plus the form-display event. Callers pass raw values, and
 * implementations add the session properties themselves.
 */
package com.draviria.android.feature.search.tracking.api

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.search.ExponeaNavigationSource
import com.draviria.android.feature.tracking.event.model.enums.RentalActionType
import com.draviria.mobile.events.search.carsform.RentalAction
import org.joda.time.LocalDate

interface ISearchEventTracker {
    fun trackSearchCloseTapped(source: Source)

    fun trackSearchDisplayed(source: Source)

    /**
     * sectorIndex and segmentIndex are passed unchanged into every event built from them.
     */
    fun trackSearchFlightDetailFlightInfoExpanded(sectorIndex: Int, segmentIndex: Int)

    fun trackSearchFlightDetailFlightInfoCollapsed(sectorIndex: Int, segmentIndex: Int)

    fun trackSearchHotelsDestinationSelected(name: String)

    /**
     * childrenCount and childrenAges are taken separately, and nothing ties the list's size to the
     * count.
     */
    fun trackSearchHotelsPassengerSelected(adultsCount: Int, childrenCount: Int, childrenAges: List<Int>)

    fun trackSearchHotelsDateSelected(checkIn: LocalDate, checkOut: LocalDate)

    fun trackSearchCarsDestinationSelected(name: String, rentalActionType: RentalActionType, rentalAction: RentalAction)

    /**
     * millisSinceEpoch is the start of the chosen day; localDate the same day.
     */
    fun trackSearchCarsTimeSelected(
        hours: Int,
        minutes: Int,
        millisSinceEpoch: Long,
        localDate: LocalDate,
        rentalActionType: RentalActionType,
        rentalAction: RentalAction
    )

    /**
     * The millis and the dates describe the same pick-up and drop-off, and each form feeds a
     * different event, so both must be given.
     */
    fun trackSearchCarsDateSelected(departureMillis: Long, returnMillis: Long, departureDate: LocalDate, returnDate: LocalDate)

    fun trackSearchCarsDriverAgeSelected(age: Int)

    /**
     * The search form as shown: how the user came to it, whether an unfinished booking is offered
     * and the travel params it shows.
     */
    fun trackSearchFormDisplayExponeaEvent(
        exponeaNavigationSource: ExponeaNavigationSource,
        hasUnfinishedBooking: Boolean,
        travelParams: TravelParams
    )
}
