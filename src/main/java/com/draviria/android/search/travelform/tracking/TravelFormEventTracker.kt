/*
 * Turns travel-form user actions into analytics events. Each method asks one of the two injected
 * factories to build an event and passes it straight to the event helper for sending. No state is
 * kept between calls.
 */
package com.draviria.android.search.travelform.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.search.searchfragment.viewmodel.IBannerVisual
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelresults.banner.tracking.BannerEventFactory
import com.draviria.android.search.travelresults.tracking.SearchEventFactory

class TravelFormEventTracker(private val bannerEventFactory: BannerEventFactory,
                             private val searchEventFactory: SearchEventFactory,
                             private val eventHelper: BaseEventHelper) {

    /**
     * Function used to track user interest to travel with a certain carrier/vehicle
     */
    fun onCarriageSelected(params: TravelParams) {
        eventHelper.sendEvent(searchEventFactory.createSearchCarriageSelected(params))
    }

    fun onBannerDisplayed(visual: IBannerVisual?) {
        // A null visual means no banner was shown, so no display event is sent.
        visual?.let {
            eventHelper.sendEvent(bannerEventFactory.createSearchBannerDisplayed(it))
        }
    }

    fun onBannerTapped(banner: IBannerVisual) {
        eventHelper.sendEvent(bannerEventFactory.createSearchBannerTapped(banner))
    }

}
