/*
 * Fixed TravelSegment values for search-result previews, each built from Point and Transport
 * values in this package, with a whole-hour duration and transfer set to null. Durations differ
 * per segment (1, 2, 3 and 5 hours).
 */
package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object Segment {

    /**
     * Two-hour leg that, like pragueToOstravaMay10, uses Transport.britishAirways.
     */
    val brnoToPragueMay01 = TravelSegment(
        id = "segment-brno-to-prague",
        departure = Point.brnoMay01,
        arrival = Point.pragueMay01,
        duration = 2.toDuration(DurationUnit.HOURS),
        transport = Transport.britishAirways,
        transfer = null,
    )

    val pragueToOstravaMay10 = TravelSegment(
        id = "segment-prague-to-ostrava",
        departure = Point.pragueMay10,
        arrival = Point.viennaMay10,
        duration = 5.toDuration(DurationUnit.HOURS),
        transport = Transport.britishAirways,
        transfer = null,
    )

    /**
     * Has the same departure and arrival points as pragueToOstravaMay10 but is a three-hour leg on
     * Transport.ceskeDrahy.
     */
    val ostravaToViennaMay10 = TravelSegment(
        id = "segment-ostrava-to-vienna",
        departure = Point.pragueMay10,
        arrival = Point.viennaMay10,
        duration = 3.toDuration(DurationUnit.HOURS),
        transport = Transport.ceskeDrahy,
        transfer = null,
    )

    /**
     * One-hour leg on Transport.flixbus.
     */
    val viennaToBrnoMay10 = TravelSegment(
        id = "segment-vienna-to-brno",
        departure = Point.viennaMay10,
        arrival = Point.brnoMay10,
        duration = 1.toDuration(DurationUnit.HOURS),
        transport = Transport.flixbus,
        transfer = null,
    )
}
