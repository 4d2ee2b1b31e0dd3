/*
 * Builds a LayoverVisual for the stop between a segment and the segment after it. The arrival side
 * comes from the first segment, and the departure, hidden, transfer and baggage data come from the
 * second. create is the only public entry point. It computes the station-mismatch warning once and
 * passes it to both the warning flag and the background colour choice, so the two always agree.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import android.annotation.SuppressLint
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.ui.R
import com.draviria.android.orbit.R.color
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DurationStyle
import java.util.Locale

class LayoverVisualFactory(
    private val resources: ResourcesHelper,
) {

    fun create(
        travelSegment: TravelSegment,
        nextSegment: TravelSegment,
    ): LayoverVisual {
        // The duration text is formatted in every case, but it is marked visible only when the
        // arrival city and the next departure city are equal.
        val isSameCity = travelSegment.arrival.city == nextSegment.departure.city
        val duration = getLayoverDuration(travelSegment, nextSegment)
        val differentPlaceWarning = isDepartureFromAnotherPlaceWarning(travelSegment, nextSegment)
        // isDepartureDelayed reads the current segment's own departure delay, not the next
        // segment's. A null transfer turns both the baggage recheck flag and the self-transfer
        // flag into false.
        return LayoverVisual(
            arrivalStation = travelSegment.arrival.station.name,
            departureStation = nextSegment.departure.station.name,
            isDepartureDelayed = travelSegment.departure.delay.isPositive(),
            isDifferentPlaceWarning = differentPlaceWarning,
            iconsBackgroundColor = getIconsBackgroundColor(isDepartureFromAnotherPlaceWarning = differentPlaceWarning),
            isHidden = nextSegment.isHidden,
            durationText = resources.getString(R.string.mobile_search_detail_info_layover, duration),
            isDurationVisible = isSameCity,
            isRecheckBaggageVisible = nextSegment.transfer?.isBagsRecheckRequired ?: false,
            selfTransferPlaceName = nextSegment.departure.detailName,
            isSelfTransferVisible = nextSegment.transfer?.isCoveredByGuarantee ?: false,
        )
    }

    @SuppressLint("DeprecatedFeatureDetector")
    private fun getLayoverDuration(
        currentSegment: TravelSegment,
        nextSegment: TravelSegment,
    ): String {
        // absoluteValue keeps the gap non-negative whichever time is later, so a 10:00 arrival and
        // a 12:30 next departure give 2h30m.
        val duration = (currentSegment.arrival.timeUtc - nextSegment.departure.timeUtc).absoluteValue
        return duration.formatLocalized(style = DurationStyle.Itinerary, Locale.getDefault())
    }

    /**
     * Station ids are compared, not cities, so two stations in the same city still raise the
     * warning.
     */
    private fun isDepartureFromAnotherPlaceWarning(
        currentSegment: TravelSegment,
        nextSegment: TravelSegment
    ): Boolean = currentSegment.arrival.station.id != nextSegment.departure.station.id

    private fun getIconsBackgroundColor(isDepartureFromAnotherPlaceWarning: Boolean): Int =
        when {
            isDepartureFromAnotherPlaceWarning -> color.orbit_orange_light
            else -> color.orbit_white
        }
}
