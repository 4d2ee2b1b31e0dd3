/*
 * Builds preview TravelItinerary values from the shared sectors and a fixed bag allowance. The
 * fixed itineraries are single instances created once when the file loads, and getOneWayItinerary
 * returns that same instance on every call. travelHacksBagsItinerary instead builds a fresh return
 * itinerary on each call, with bags, travel hack and providers chosen by the caller.
 */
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
 * One cabin bag of 7 kg and one checked bag of 23 kg. It sits above the itineraries because
 * top-level properties of a file initialize in textual order. Placed below them, it would still be
 * null when they read it.
 */
private val IncludedBags = ItineraryBags(
	cabin = IncludedBags(
		count = 1,
		weight = Weight.kilograms(7),
	),
	checked = IncludedBags(
		count = 1,
		weight = Weight.kilograms(23),
	),
)

/**
 * Row settings for the previews: cities shown, dates hidden, every optional feature off.
 */
internal val defaultItineraryParams = ItineraryParams(
	carriersHeight = 24.dp,
	cheaperThanAirlinesEnabled = false,
	displayAllTravelHacks = false,
	newSectorLockEnabled = false,
	numberOfPassengers = null,
	priceSectionVariant = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
	showCity = true,
	showDate = false,
	timeDurationWidth = 48.dp,
)

fun getOneWayItinerary(): TravelItinerary = OneWayItinerary

private val OneWayItinerary = TravelItinerary(
	travelType = TravelType.ONE_WAY,
	uniqueId = "itinerary123",
	shareId = "itinerary123",
	price = Money.fromEuro(123),
	bags = IncludedBags,
	sectors = listOf(normalSector),
)

private val OneWayItineraryNoBags = TravelItinerary(
	travelType = TravelType.ONE_WAY,
	uniqueId = "itinerary234",
	shareId = "itinerary123",
	price = Money.fromEuro(123),
	bags = ItineraryBags(),
	sectors = listOf(normalSector),
)

private val ReturnItinerary = TravelItinerary(
	travelType = TravelType.RETURN,
	uniqueId = "itinerary123",
	shareId = "itinerary123",
	price = Money.fromEuro(456),
	bags = IncludedBags,
	sectors = listOf(normalSector, stopoverSector),
)

/**
 * Copies ReturnItinerary's ids, price and both sectors, so previews differ only in the three
 * arguments. Every default is a default-constructed value or an empty list.
 */
fun travelHacksBagsItinerary(
	bags: ItineraryBags = ItineraryBags(),
	travelHack: TravelHack = TravelHack(),
	providers: List<TravelProvider> = listOf(),
): TravelItinerary = TravelItinerary(
	travelType = TravelType.RETURN,
	uniqueId = "itinerary123",
	shareId = "itinerary123",
	price = Money.fromEuro(456),
	bags = bags,
	sectors = listOf(normalSector, stopoverSector),
	travelHack = travelHack,
	providers = providers,
)
