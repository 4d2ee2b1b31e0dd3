/*
 * Fixed places for previews in two models: core Place.City values with a nested Place.Country, and
 * search-side places used by the no-results suggestions. Neither kind carries coordinates, and the
 * countries have no region or best city. The file also holds an empty segment point and a
 * TravelTip itinerary built from it, with a blank id, zero price and a fixed time.
 */
package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.money.domain.Money
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import com.draviria.android.feature.search.travelparams.api.Place as SearchPlace

/**
 * Each core id is its legacyId with a "City:" or "Country:" prefix, matching the search places
 * below.
 */
private val brnoCorePlace = Place.City(
	id = "City:brno_cz",
	legacyId = "brno_cz",
	name = "Brno",
	location = null,
	country = Place.Country(
		id = "Country:CZ",
		legacyId = "CZ",
		name = "Czech Republic",
		location = null,
		region = null,
		bestCity = null,
	)
)

/**
 * Builds its own Czech Republic country with the same ids as Brno's, so the two cities hold
 * separate country values with identical fields.
 */
private val pragueCorePlace = Place.City(
	id = "City:prague_cz",
	legacyId = "prague_cz",
	name = "Prague",
	location = null,
	country = Place.Country(
		id = "Country:CZ",
		legacyId = "CZ",
		name = "Czech Republic",
		location = null,
		region = null,
		bestCity = null,
	)
)

/**
 * The country id and legacyId here use "UK", following the same "Country:" prefix rule.
 */
private val londonCorePlace = Place.City(
	id = "City:london_gb",
	legacyId = "london_gb",
	name = "London",
	location = null,
	country = Place.Country(
		id = "Country:UK",
		legacyId = "UK",
		name = "United Kingdom",
		location = null,
		region = null,
		bestCity = null,
	)
)

private val parisCorePlace = Place.City(
	id = "City:paris_fr",
	legacyId = "paris_fr",
	name = "Paris",
	location = null,
	country = Place.Country(
		id = "Country:FR",
		legacyId = "FR",
		name = "France",
		location = null,
		region = null,
		bestCity = null,
	)
)

/**
 * Search-side places reuse the core city ids and legacyIds and carry no coordinates.
 */
internal val brnoPlace = SearchPlace(
	id = "City:brno_cz",
	legacyId = "brno_cz",
	name = "Brno",
	type = PlaceType.CITY,
	position = null,
)

internal val praguePlace = SearchPlace(
	id = "City:prague_cz",
	legacyId = "prague_cz",
	name = "Prague",
	type = PlaceType.CITY,
	position = null,
)

internal val parisPlace = SearchPlace(
	id = "City:paris_fr",
	legacyId = "paris_fr",
	name = "Paris",
	type = PlaceType.CITY,
	position = null,
)

internal val londonPlace = SearchPlace(
	id = "City:london_gb",
	legacyId = "london_gb",
	name = "London",
	type = PlaceType.CITY,
	position = null,
)

/**
 * Every location is default-constructed and detailName is blank. time and timeUtc hold the same
 * midnight, so the local time is read as if it were UTC.
 */
private val emptyPoint = TravelSegment.Point(
	station = TravelSegment.Location(),
	city = TravelSegment.Location(),
	country = TravelSegment.Location(),
	detailName = "",
	time = LocalDateTime.parse("2000-01-01T00:00:00"),
	timeUtc = Instant.parse("2000-01-01T00:00:00Z"),
)

/**
 * Departure and arrival share the one emptyPoint instance, so both ends of this one-way tip read
 * the same time and place.
 */
private val emptyTravelTipItinerary = TravelTip.Itinerary(
	uniqueId = "", price = Money.Zero, travelType = TravelType.ONE_WAY,
	departure = emptyPoint,
	arrival = emptyPoint
)
