/*
 * Two preview sectors: one with a single segment, and one with three segments that sets
 * daysTraveled to 1. Each duration is fixed, not summed from the segments' times.
 */
package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.travelitinerary.domain.TravelSector
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

internal val normalSector = TravelSector(
	duration = 3.hours + 30.minutes,
	id = "sector-prague-to-brno",
	segments = listOf(Segment.brnoToPragueMay01),
)

internal val stopoverSector = TravelSector(
	duration = 5.hours + 55.minutes,
	id = "sector-prague-to-brno",
	daysTraveled = 1,
	segments = listOf(Segment.pragueToOstravaMay10, Segment.ostravaToViennaMay10, Segment.viennaToBrnoMay10),
)
