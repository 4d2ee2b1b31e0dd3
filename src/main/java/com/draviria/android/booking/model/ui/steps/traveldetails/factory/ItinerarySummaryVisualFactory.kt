/*
 * Turns a travel itinerary into a summary visual by resolving place ids through the places cache
 * into city names and bordered flag drawables, and by formatting times and durations with the
 * units helper. One-way and multi-city sectors each get their own entry, colored by position. A
 * return trip folds its outbound and inbound sectors into a single entry whose second segments
 * summary is retitled inbound. Nonpositive timestamps render as empty strings.
 */
package com.draviria.android.booking.model.ui.steps.traveldetails.factory

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelSector
import com.draviria.android.search.travelresults.model.getNotHidden
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.toPeriod

class ItinerarySummaryVisualFactory(
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper,
    private val placesCache: PlacesCache
) {

    fun createSummaryVisual(travelItinerary: TravelItinerary): ItinerarySummaryVisual {
        // first() and last() throw if sectors is empty; any travel type other than one-way or
        // return maps every sector to its own one-way entry.
        val sectors: List<ItinerarySummaryVisual.SectorSummaryVisual> = when (travelItinerary.travelType) {
            SearchType.ONE_WAY -> listOf(createOneWaySector(travelItinerary.sectors.first()))
            SearchType.RETURN -> listOf(createReturnSector(travelItinerary.sectors.first(), travelItinerary.sectors.last()))
            else -> createMultiCitySectors(travelItinerary.sectors)
        }
        return ItinerarySummaryVisual(sectors)
    }

    /**
     * The defaults describe a lone one-way leg at color index 0 marked as last; sectorPosition
     * must stay within the bounds of COLORS.
     */
    private fun createOneWaySector(
        sector: TravelSector,
        sectorPosition: Int = 0,
        lastSector: Boolean = true
    ) = ItinerarySummaryVisual.SectorSummaryVisual(
        sectorColor = ItinerarySummaryVisual.COLORS[sectorPosition],
        departureFlag = getFlag(placesCache.getPlaceById(sector.segments.getNotHidden.first().flyFrom)?.countryId),
        departureCity = placesCache.getPlaceById(sector.segments.getNotHidden.first().flyFrom)?.cityName.orEmpty(),
        arrivalFlag = getFlag(placesCache.getPlaceById(sector.segments.getNotHidden.last().flyTo)?.countryId),
        arrivalCity = placesCache.getPlaceById(sector.segments.getNotHidden.last().flyTo)?.cityName.orEmpty(),
        arrow = resources.getDrawable(R.drawable.orbit_icon_flight_direct_small_secondary),
        isLast = lastSector,
        flightsSummary = createSegmentVisual(sector),
        returnFlightsSummary = ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual()
    )

    /**
     * Both directions share color 0 and the return arrow; the arrival city is where the outbound
     * sector ends, so the inbound sector only supplies the second segments summary.
     */
    private fun createReturnSector(outboundSector: TravelSector, inboundSector: TravelSector) = ItinerarySummaryVisual.SectorSummaryVisual(
        sectorColor = ItinerarySummaryVisual.COLORS[0],
        departureFlag = getFlag(placesCache.getPlaceById(outboundSector.segments.first().flyFrom)?.countryId),
        departureCity = placesCache.getPlaceById(outboundSector.segments.first().flyFrom)?.cityName.orEmpty(),
        arrivalFlag = getFlag(placesCache.getPlaceById(outboundSector.segments.getNotHidden.last().flyTo)?.countryId),
        arrivalCity = placesCache.getPlaceById(outboundSector.segments.getNotHidden.last().flyTo)?.cityName.orEmpty(),
        arrow = resources.getDrawable(R.drawable.orbit_icon_flight_return_small_secondary),
        isLast = true,
        flightsSummary = createSegmentVisual(outboundSector),
        returnFlightsSummary = createReturnSegmentVisual(inboundSector)
    )

    /**
     * For example, three sectors give indices 0, 1 and 2, each colored by its index, and only
     * index 2 is flagged as last.
     */
    private fun createMultiCitySectors(sectors: List<TravelSector>) = sectors.mapIndexed { index, travelSector ->
        createOneWaySector(travelSector, index, index == sectors.lastIndex)
    }

    /**
     * Departure comes from the first segment even if it is hidden, and arrival from the last
     * non-hidden one; the title is always outbound unless a caller overrides it.
     */
    private fun createSegmentVisual(sector: TravelSector): ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual {
        val startDate = sector.segments.first().departureTime
        val endDate = sector.segments.getNotHidden.last().arrivalTime

        return ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual(
            title = resources.getString(R.string.result_outbound),
            departureDate = setDate(startDate),
            departureTime = setTime(startDate),
            arrivalDate = setDate(endDate),
            arrivalTime = setTime(endDate),
            duration = unitsHelper.formatPeriod(sector.duration.toPeriod()),
            isVisible = true
        )
    }

    /**
     * copy keeps the dates, times and duration, so only the title changes.
     */
    private fun createReturnSegmentVisual(sector: TravelSector) = createSegmentVisual(sector)
        .copy(title = resources.getString(R.string.result_inbound))

    /**
     * Loads the PNG for the lowercased country id, falling back to the unknown flag when the id is
     * null or the file is missing. The border drawable is layered on top of the bitmap, and the
     * result is null if even the fallback fails to load.
     */
    private fun getFlag(countryId: String?): Drawable? {
        val flagBitmap: Bitmap?
        if (countryId != null) {
            flagBitmap = resources.getBitmap("country_flags/${countryId.lowercase()}.png")
                ?: resources.getBitmap("country_flags/unknown.png")
        } else {
            flagBitmap = resources.getBitmap("country_flags/unknown.png")
        }
        return flagBitmap?.let {
            LayerDrawable(
                arrayOf(
                    resources.getBitmapDrawable(it),
                    resources.getDrawable(R.drawable.border_country_flag)
                )
            )
        }
    }

    /**
     * Zero or negative timestamps are treated as absent and render as an empty string.
     */
    private fun setTime(timestamp: Long) = if (timestamp > 0) {
        unitsHelper.formatTime(timestamp.toLocalDateTime(), UnitsHelper.TimeOutput.TIME)
    } else {
        ""
    }

    /**
     * Same guard as setTime, but formats only the date part.
     */
    private fun setDate(timestamp: Long) = if (timestamp > 0) {
        unitsHelper.formatTime(timestamp.toLocalDateTime(), UnitsHelper.TimeOutput.DATE)
    } else {
        ""
    }
}
