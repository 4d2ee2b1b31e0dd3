/*
 * Holds ready-to-show data for an itinerary summary: sectors with cities, optional flag and arrow
 * drawables, a color, and outbound and return segment summaries made of preformatted strings.
 * Visibility is derived from this data, so the summary shows only when sectors exist, and a return
 * part shows only when its summary is flagged visible. COLORS lists color resource ids for
 * decorating sectors.
 */
package com.draviria.android.booking.model.ui.steps.traveldetails

import android.graphics.drawable.Drawable
import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R

data class ItinerarySummaryVisual(
    val sectors: List<SectorSummaryVisual> = emptyList()
) : JsonObject() {

    /**
     * Computed once on first read; being outside the constructor, it takes no part in equals,
     * hashCode or copy.
     */
    val isVisible: Boolean by lazy { sectors.isNotEmpty() }

    data class SectorSummaryVisual(
        val sectorColor: Int? = null,
        val departureFlag: Drawable? = null,
        val departureCity: String = "",
        val arrivalFlag: Drawable? = null,
        val arrivalCity: String = "",
        val arrow: Drawable? = null,
        val isLast: Boolean = true,
        val flightsSummary: SegmentsSummaryVisual = SegmentsSummaryVisual(),
        val returnFlightsSummary: SegmentsSummaryVisual = SegmentsSummaryVisual()
    ) : JsonObject() {

        /**
         * The default return summary has isVisible false, so a sector built without return data
         * hides its return part.
         */
        val isReturnVisible: Boolean by lazy { returnFlightsSummary.isVisible }

        data class SegmentsSummaryVisual(
            val title: String = "",
            val departureDate: String = "",
            val departureTime: String = "",
            val arrivalDate: String = "",
            val arrivalTime: String = "",
            val duration: String = "",
            val isVisible: Boolean = false
        ) : JsonObject()
    }

    companion object {
        /**
         * Ten distinct colors, then six copies of the generic one: indexes 10 to 15 get the
         * generic color, and 16 or more is out of range.
         */
        val COLORS = listOf(
            R.color.visual_sector_decoration_1,
            R.color.visual_sector_decoration_2,
            R.color.visual_sector_decoration_3,
            R.color.visual_sector_decoration_4,
            R.color.visual_sector_decoration_5,
            R.color.visual_sector_decoration_6,
            R.color.visual_sector_decoration_7,
            R.color.visual_sector_decoration_8,
            R.color.visual_sector_decoration_9,
            R.color.visual_sector_decoration_10,
            R.color.visual_sector_decoration_generic,
            R.color.visual_sector_decoration_generic,
            R.color.visual_sector_decoration_generic,
            R.color.visual_sector_decoration_generic,
            R.color.visual_sector_decoration_generic,
            R.color.visual_sector_decoration_generic
        )
    }
}
