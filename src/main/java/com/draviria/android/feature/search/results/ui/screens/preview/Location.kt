/*
 * Fixed TravelSegment.Location values for preview data, used as the station, city and country of
 * the points in Point. There are two countries, three cities and three airports. Countries carry a
 * two-letter code as id, cities a lowercase name_country slug, and airports a three-letter code.
 */
package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.travelitinerary.domain.TravelSegment

/**
 * Shared locations for the preview points. umbrellaId prefixes the id with its kind, as
 * "Station:airport:BRQ" for id "BRQ".
 */
@Suppress("MaxLineLength", "StandardTabIndent")
internal object Location {

	/**
	 * Countries have no kind segment after "Country:", unlike airports, which add "airport:"
	 * before the code.
	 */
	val czechRepublic = TravelSegment.Location(
		id = "CZ",
		umbrellaId = "Country:CZ",
		name = "Czech Republic",
	)

	val brnoCity = TravelSegment.Location(
		id = "brno_cz",
		umbrellaId = "City:brno_cz",
		name = "Brno",
	)

	val pragueCity = TravelSegment.Location(
		id = "prague_cz",
		umbrellaId = "City:prague_cz",
		name = "Prague",
	)

	val brnoAirport = TravelSegment.Location(
		id = "BRQ",
		umbrellaId = "Station:airport:BRQ",
		name = "Brno-Turany",
	)

	val pragueAirport = TravelSegment.Location(
		id = "PRG",
		umbrellaId = "Station:airport:PRG",
		name = "Vaclav Havel Airport",
	)

	val austria = TravelSegment.Location(
		id = "AT",
		umbrellaId = "Country:AT",
		name = "Austria",
	)

	val viennaCity = TravelSegment.Location(
		id = "vienna_at",
		umbrellaId = "City:vienna_at",
		name = "Vienna",
	)

	val viennaAirport = TravelSegment.Location(
		id = "VIE",
		umbrellaId = "Station:airport:VIE",
		name = "Vienna International Airport",
	)
}
