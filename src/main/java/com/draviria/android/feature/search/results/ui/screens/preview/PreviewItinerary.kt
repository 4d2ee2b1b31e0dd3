package com.draviria.android.feature.search.results.ui.screens.preview

import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.screens.itinerary.ItineraryParams
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.travelitinerary.domain.IncludedBags
import com.draviria.android.feature.travelitinerary.domain.ItineraryBags
import com.draviria.android.feature.travelitinerary.domain.TravelHack
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.units.weight.Weight

/**
 * One 7 kg hand bag and one 23 kg hold bag, with no cabin class set on either.
 */
private val IncludedBags = ItineraryBags(
	handWeight = IncludedBags(
		quantity = 1,
		weight = Weight.kilograms(7),
		cabinClass = null,
	),
	holdWeight = IncludedBags(
		quantity = 1,
		weight = Weight.kilograms(23),
		cabinClass = null,
	),
)

/**
 * visibleSegmentsBeforeHiding = 2 is fewer than the three segments of stopoverSector, so return
 * previews go past the limit.
 */
internal val DefaultItineraryParams = ItineraryParams(
	listHorizontalPadding = 24.dp,
	isRtlLayout = false,
	hasAllAirlineLogos = true,
	showSectorParts = true,
	visibleSegmentsBeforeHiding = 2,
	priceSectionVariant = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
	showServiceFee = false,
	hasAnyAlliance = false,
	maxItineraryHeight = 100.dp,
)

/**
 * Every call returns the same shared instance, not a fresh copy.
 */
fun getOneWayItinerary(): TravelItinerary = OneWayItinerary

private val OneWayItinerary = TravelItinerary(
	type = TravelType.ONE_WAY,
	providersDescription = "itinerary123",
	category = "itinerary123",
	price = Money.fromEuro(123),
	bags = IncludedBags,
	sectors = listOf(normalSector),
)

private val OneWayItineraryNoBags = TravelItinerary(
	type = TravelType.ONE_WAY,
	providersDescription = "itinerary234",
	category = "itinerary123",
	price = Money.fromEuro(123),
	bags = ItineraryBags(),
	sectors = listOf(normalSector),
)

private val ReturnItinerary = TravelItinerary(
	type = TravelType.RETURN,
	providersDescription = "itinerary123",
	category = "itinerary123",
	price = Money.fromEuro(456),
	bags = IncludedBags,
	sectors = listOf(normalSector, stopoverSector),
)

/**
 * Same type, price and sectors as the other return fixtures. Only bags, travel hack and providers
 * vary, and each defaults to an empty value.
 */
fun travelHacksBagsItinerary(
	bags: ItineraryBags = ItineraryBags(),
	travelHack: TravelHack = TravelHack(),
	providers: List<TravelProvider> = listOf(),
): TravelItinerary = TravelItinerary(
	type = TravelType.RETURN,
	providersDescription = "itinerary123",
	category = "itinerary123",
	price = Money.fromEuro(456),
	bags = bags,
	sectors = listOf(normalSector, stopoverSector),
	travelHack = travelHack,
	providers = providers,
)
