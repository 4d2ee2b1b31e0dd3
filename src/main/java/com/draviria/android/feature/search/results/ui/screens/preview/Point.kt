package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Each time is its isoLocalDateTime converted in the airport's own zone, so the two fields must
 * always be edited as a pair.
 */
@Suppress("MaxLineLength", "StandardTabIndent")
internal object Point {

	/**
	 * airportName is the airport location's name followed by its id in parentheses. Keep it in
	 * step with Location.brnoAirport.
	 */
	val brnoMay10 = TravelSegment.Point(
		airport = Location.brnoAirport,
		city = Location.brnoCity,
		country = Location.czechRepublic,
		airportName = "Brno-Turany (BRQ)",
		isoLocalDateTime = Time.MAY_10_18,
		time = Time.MAY_10_18.toInstant(TimeZone.of("Europe/Prague")),
	)

	val brnoMay01 = TravelSegment.Point(
		airport = Location.brnoAirport,
		city = Location.brnoCity,
		country = Location.czechRepublic,
		airportName = "Brno-Turany (BRQ)",
		isoLocalDateTime = Time.MAY_01_10,
		time = Time.MAY_01_10.toInstant(TimeZone.of("Europe/Prague")),
	)

	val pragueMay10 = TravelSegment.Point(
		airport = Location.pragueAirport,
		city = Location.pragueCity,
		country = Location.czechRepublic,
		airportName = "Vaclav Havel Airport (PRG)",
		isoLocalDateTime = Time.MAY_10_14,
		time = Time.MAY_10_14.toInstant(TimeZone.of("Europe/Prague")),
	)

	val pragueMay01 = TravelSegment.Point(
		airport = Location.pragueAirport,
		city = Location.pragueCity,
		country = Location.czechRepublic,
		airportName = "Vaclav Havel Airport (PRG)",
		isoLocalDateTime = Time.MAY_01_12,
		time = Time.MAY_01_12.toInstant(TimeZone.of("Europe/Prague")),
	)

	private val ostravaMay10 = TravelSegment.Point(
		airport = Location.viennaAirport,
		city = Location.viennaCity,
		country = Location.austria,
		airportName = "Vienna International Airport (VIE)",
		isoLocalDateTime = Time.MAY_10_16,
		time = Time.MAY_10_16.toInstant(TimeZone.of("Europe/Vienna")),
	)

	/**
	 * This is the same wall-clock constant as used elsewhere, but it is read in the Vienna zone,
	 * not the Prague one.
	 */
	val viennaMay10 = TravelSegment.Point(
		airport = Location.viennaAirport,
		city = Location.viennaCity,
		country = Location.austria,
		airportName = "Vienna International Airport (VIE)",
		isoLocalDateTime = Time.MAY_10_16,
		time = Time.MAY_10_16.toInstant(TimeZone.of("Europe/Vienna")),
	)
}
