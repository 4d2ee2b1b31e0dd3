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
 * Each core id is its locationId with a "City:" or "Country:" prefix, matching the search places
 * below.
 */
private val brnoCorePlace = Place.City(
	id = "City:brno_cz",
	locationId = "brno_cz",
	name = "Brno",
	imageUri = null,
	country = Place.Country(
		id = "Country:CZ",
		locationId = "CZ",
		name = "Czech Republic",
		imageUrl = null,
		currency = null,
	)
)

private val pragueCorePlace = Place.City(
	id = "City:prague_cz",
	locationId = "prague_cz",
	name = "Prague",
	imageUri = null,
	country = Place.Country(
		id = "Country:CZ",
		locationId = "CZ",
		name = "Czech Republic",
		imageUrl = null,
		currency = null,
	)
)

private val londonCorePlace = Place.City(
	id = "City:london_gb",
	locationId = "london_gb",
	name = "London",
	imageUri = null,
	country = Place.Country(
		id = "Country:UK",
		locationId = "UK",
		name = "United Kingdom",
		imageUrl = null,
		currency = null,
	)
)

private val parisCorePlace = Place.City(
	id = "City:paris_fr",
	locationId = "paris_fr",
	name = "Paris",
	imageUri = null,
	country = Place.Country(
		id = "Country:FR",
		locationId = "FR",
		name = "France",
		imageUrl = null,
		currency = null,
	)
)

/**
 * Search-side places reuse the core city ids and locationIds and carry no coordinates.
 */
internal val brnoPlace = SearchPlace(
	id = "City:brno_cz",
	locationId = "brno_cz",
	name = "Brno",
	type = PlaceType.CITY,
	longitude = null,
	latitude = null,
)

internal val praguePlace = SearchPlace(
	id = "City:prague_cz",
	locationId = "prague_cz",
	name = "Prague",
	type = PlaceType.CITY,
	longitude = null,
	latitude = null,
)

internal val parisPlace = SearchPlace(
	id = "City:paris_fr",
	locationId = "paris_fr",
	name = "Paris",
	type = PlaceType.CITY,
	longitude = null,
	latitude = null,
)

internal val londonPlace = SearchPlace(
	id = "City:london_gb",
	locationId = "london_gb",
	name = "London",
	type = PlaceType.CITY,
	longitude = null,
	latitude = null,
)

/**
 * Placeholder point built from default locations and an empty airport name. Its local time and its
 * instant are the same midnight, so they agree only in UTC.
 */
private val emptyPoint = TravelSegment.Point(
	airport = TravelSegment.Location(),
	city = TravelSegment.Location(),
	country = TravelSegment.Location(),
	airportName = "",
	isoLocalDateTime = LocalDateTime.parse("2000-01-01T00:00:00"),
	time = Instant.parse("2000-01-01T00:00:00Z"),
)

/**
 * Empty id and zero price, with the placeholder point used for both the inbound and outbound side.
 */
private val emptyTravelTipItinerary = TravelTip.Itinerary(
	id = "", price = Money.zero, tripType = TravelType.ONE_WAY,
	inboundItemPoint = emptyPoint,
	outboundItemPoint = emptyPoint
)
