/*
 * Builds TravelSegment.Point values for previews by joining a station, city and country from
 * Location with a local time from Time. Each point also stores the instant of that time, converted
 * in its own country's zone, so time and timeUtc describe the same moment. detailName is the
 * station name with its code in parentheses.
 */
package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

@Suppress("MaxLineLength", "StandardTabIndent")
internal object Point {

	/**
	 * For a May date, when Europe/Prague is on UTC+2, a local 18:00 gives a timeUtc of 16:00Z.
	 */
	val brnoMay10 = TravelSegment.Point(
		station = Location.brnoAirport,
		city = Location.brnoCity,
		country = Location.czechRepublic,
		detailName = "Brno-Turany (BRQ)",
		time = Time.MAY_10_18,
		timeUtc = Time.MAY_10_18.toInstant(TimeZone.of("Europe/Prague")),
	)

	val brnoMay01 = TravelSegment.Point(
		station = Location.brnoAirport,
		city = Location.brnoCity,
		country = Location.czechRepublic,
		detailName = "Brno-Turany (BRQ)",
		time = Time.MAY_01_10,
		timeUtc = Time.MAY_01_10.toInstant(TimeZone.of("Europe/Prague")),
	)

	val pragueMay10 = TravelSegment.Point(
		station = Location.pragueAirport,
		city = Location.pragueCity,
		country = Location.czechRepublic,
		detailName = "Vaclav Havel Airport (PRG)",
		time = Time.MAY_10_14,
		timeUtc = Time.MAY_10_14.toInstant(TimeZone.of("Europe/Prague")),
	)

	val pragueMay01 = TravelSegment.Point(
		station = Location.pragueAirport,
		city = Location.pragueCity,
		country = Location.czechRepublic,
		detailName = "Vaclav Havel Airport (PRG)",
		time = Time.MAY_01_12,
		timeUtc = Time.MAY_01_12.toInstant(TimeZone.of("Europe/Prague")),
	)

	private val ostravaMay10 = TravelSegment.Point(
		station = Location.viennaAirport,
		city = Location.viennaCity,
		country = Location.austria,
		detailName = "Vienna International Airport (VIE)",
		time = Time.MAY_10_16,
		timeUtc = Time.MAY_10_16.toInstant(TimeZone.of("Europe/Vienna")),
	)

	/**
	 * Converted in Europe/Vienna, the zone of its country, since each point uses the zone where
	 * its station lies.
	 */
	val viennaMay10 = TravelSegment.Point(
		station = Location.viennaAirport,
		city = Location.viennaCity,
		country = Location.austria,
		detailName = "Vienna International Airport (VIE)",
		time = Time.MAY_10_16,
		timeUtc = Time.MAY_10_16.toInstant(TimeZone.of("Europe/Vienna")),
	)
}
