// Stands in for the renamed travel-guide SDK's tours service (not served here): no partner tours are available.
package com.brilabex.travel.sdk.tours.facade

import com.brilabex.travel.sdk.tours.model.Tour

class ToursFacade {

    fun getToursGetYourGuide(query: ToursGetYourGuideQuery): List<Tour> = emptyList()

    fun getToursViator(query: ToursViatorQuery): List<Tour> = emptyList()
}
