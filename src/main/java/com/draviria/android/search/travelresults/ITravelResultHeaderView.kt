/*
 * Sets the contract for the travel results header: a nested view bound to
 * LayoutTravelResultsHeaderBinding, driven by TravelResultHeaderViewModel, that also stores
 * disposables. There is one setter for each trip shape, plus toggles for the modify button and the
 * price alert, and separate methods that wire their listeners.
 */
package com.draviria.android.search.travelresults

import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.search.travelresults.viewmodel.HeaderDateVisual
import com.draviria.android.search.travelresults.viewmodel.HeaderMultiplaceVisual
import com.draviria.android.search.travelresults.viewmodel.HeaderPassengersBagsVisual
import com.draviria.android.search.travelresults.viewmodel.TravelResultHeaderViewModel
import com.evtevia.skypicker.databinding.LayoutTravelResultsHeaderBinding

interface ITravelResultHeaderView : IBaseNestedView<LayoutTravelResultsHeaderBinding, TravelResultHeaderViewModel>, IDisposableStorage {

    fun setModifyButtonVisibility(visible: Boolean)

    /**
     * A one-way trip takes a single origin, a single destination and exactly one date.
     */
    fun setOneWayHeader(from: HeaderMultiplaceVisual,
                        to: HeaderMultiplaceVisual,
                        passengersBags: HeaderPassengersBagsVisual,
                        date: HeaderDateVisual)

    /**
     * A return trip keeps one origin and one destination but takes a list of dates.
     */
    fun setReturnHeader(from: HeaderMultiplaceVisual,
                        to: HeaderMultiplaceVisual,
                        passengersBags: HeaderPassengersBagsVisual,
                        dates: List<HeaderDateVisual>)

    /**
     * Nomad and multicity headers take lists of places and dates instead of a fixed from/to pair.
     */
    fun setNomadHeader(multiplaces: List<HeaderMultiplaceVisual>,
                       passengersBags: HeaderPassengersBagsVisual,
                       dates: List<HeaderDateVisual>)

    fun setMulticityHeader(multiplaces: List<HeaderMultiplaceVisual>,
                           passengersBags: HeaderPassengersBagsVisual,
                           dates: List<HeaderDateVisual>)

    fun setupModifyJourneyListener()

    fun clearHeader()

    fun setPriceAlertVisibility(visible: Boolean)

    /**
     * Kept separate from setPriceAlertVisibility, so the alert can be shown while it is not ready.
     */
    fun setPriceAlertReady(ready: Boolean)

    fun setupPriceAlertListener()
}
