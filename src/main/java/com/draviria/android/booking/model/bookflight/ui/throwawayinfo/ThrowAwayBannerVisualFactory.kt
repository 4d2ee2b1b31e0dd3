/*
 * Turns a flight-check response into a banner model by sorting its hidden sectors into none,
 * single or double. from asks getThrowAway for a ThrowAwayTicket, then maps it to one of two
 * visible visuals or to a hidden one. The visible visuals read their strings through the injected
 * resources on first use and are then reused.
 */
package com.draviria.android.booking.model.bookflight.ui.throwawayinfo

import com.draviria.android.booking.extension.hasThrowAwaySectors
import com.draviria.android.booking.model.bookflight.ThrowAwayTicket
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class ThrowAwayBannerVisualFactory(
    private val resources: ResourcesHelper
) {

    /**
     * Both flags true gives the double banner. containsThrowAway true alone gives the single
     * banner. Otherwise the banner is hidden with an empty title and description.
     */
    fun from(checkFlights: CheckFlightsResponse): ThrowAwayBannerVisual {
        val throwAway = getThrowAway(checkFlights)
        return when {
            throwAway.containsThrowAway && throwAway.isDoubleThrowAway -> doubleThrowAwayVisual
            throwAway.containsThrowAway && !throwAway.isDoubleThrowAway -> throwAwayVisual
            else -> ThrowAwayBannerVisual(isVisible = false)
        }
    }

    private val throwAwayVisual by lazy {
        ThrowAwayBannerVisual(
            title = resources.getString(R.string.mobile_booking_tat_banner_title),
            description = resources.getString(R.string.mobile_booking_tat_banner_text),
            isVisible = true
        )
    }

    private val doubleThrowAwayVisual by lazy {
        ThrowAwayBannerVisual(
            title = resources.getString(R.string.mobile_booking_tat_double_banner_title),
            description = resources.getString(R.string.mobile_booking_tat_double_banner_text),
            isVisible = true
        )
    }

    /**
     * Double needs hidden sectors on both the outbound and the return leg. Any other response that
     * passes hasThrowAwaySectors counts as single, even when neither hidden-sector check matches.
     */
    private fun getThrowAway(response: CheckFlightsResponse): ThrowAwayTicket {
        return when {
            !response.hasThrowAwaySectors(resources) -> ThrowAwayTicket()
            getContainsHiddenInboundSectors(response) && getContainsHiddenOutboundSectors(response) -> ThrowAwayTicket(
                containsThrowAway = true,
                isDoubleThrowAway = true
            )
            else -> ThrowAwayTicket(
                containsThrowAway = true,
                isDoubleThrowAway = false
            )
        }
    }

    private fun getContainsHiddenInboundSectors(response: CheckFlightsResponse): Boolean {
        // is_return equal to 1 marks the return leg; only flights whose is_hidden equals true
        // count.
        return response.flights.any { it.is_return == 1 && it.is_hidden == true }
    }

    private fun getContainsHiddenOutboundSectors(response: CheckFlightsResponse): Boolean {
        return response.flights.any { it.is_return == 0 && it.is_hidden == true }
    }
}
