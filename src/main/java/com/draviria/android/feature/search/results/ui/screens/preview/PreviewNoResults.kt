/*
 * Supplies a loaded no-results UiState for previews, filled with fake suggestions of three kinds:
 * other days, another departure city and another arrival city. getFakeUiState takes each list as
 * an argument whose default calls one of the private builders, so a preview can swap or empty one
 * section and keep the others. Every suggestion uses the same original window, Time.MAY_01_10 to
 * Time.MAY_01_12, and the same new window, Time.MAY_10_14 to Time.MAY_10_18.
 */
package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel.Suggestion
import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel.SuggestionType
import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel.UiState
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.money.domain.Money
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Default arguments are evaluated per call, so each call without arguments builds new lists.
 * Passing persistentListOf() gives a state with that kind of suggestion empty.
 */
internal fun getFakeUiState(
	isFiltersActive: Boolean = false,
	searchOtherDays: ImmutableList<Suggestion> = getFakeOtherDays(),
	changeDepartureCities: ImmutableList<Suggestion> = getFakeDepartureCities(),
	changeArrivalCities: ImmutableList<Suggestion> = getFakeArrivalCities(),
): UiState.Loaded = UiState.Loaded(
	isFiltersActive = isFiltersActive,
	searchOtherDays = searchOtherDays,
	changeDepartureCities = changeDepartureCities,
	changeArrivalCities = changeArrivalCities,
)

/**
 * A single one-way suggestion priced at 987 USD. It is the only suggestion built here that carries
 * a message.
 */
private fun getFakeOtherDays(): ImmutableList<Suggestion> = persistentListOf(
	Suggestion.SearchOtherDays(
		fromTime = TravelStatus.date(
			from = Time.MAY_01_10,
			to = Time.MAY_01_12,
		),
		price = Money.fromUsd(987),
		newTime = TravelStatus.date(
			from = Time.MAY_10_14,
			to = Time.MAY_10_18,
		),
		suggestionType = SuggestionType.ByTime,
		tripType = TravelType.ONE_WAY,
		message = SuggestionMessage.ArrivalOneDayLater,
	),
)

/**
 * Two suggestions, both from Prague to Brno, that differ in trip type and price: 88 USD for the
 * return and 9234 USD for the one-way.
 */
private fun getFakeDepartureCities(): ImmutableList<Suggestion> = persistentListOf(
	Suggestion.ChangeDepartureCity(
		fromTime = TravelStatus.date(
			from = Time.MAY_01_10,
			to = Time.MAY_01_12,
		),
		price = Money.fromUsd(88),
		newTime = TravelStatus.date(
			from = Time.MAY_10_14,
			to = Time.MAY_10_18,
		),
		suggestionType = SuggestionType.ByTime,
		tripType = TravelType.RETURN,
		fromPlace = Departure.Places(praguePlace),
		toPlace = Destination.Places(brnoPlace),
	),
	Suggestion.ChangeDepartureCity(
		fromTime = TravelStatus.date(
			from = Time.MAY_01_10,
			to = Time.MAY_01_12,
		),
		price = Money.fromUsd(9234),
		newTime = TravelStatus.date(
			from = Time.MAY_10_14,
			to = Time.MAY_10_18,
		),
		suggestionType = SuggestionType.ByTime,
		tripType = TravelType.ONE_WAY,
		fromPlace = Departure.Places(praguePlace),
		toPlace = Destination.Places(brnoPlace),
	),
)

/**
 * Uses the same Prague-to-Brno places as the departure list, but here the one-way costs 10 USD and
 * the return 900 USD.
 */
private fun getFakeArrivalCities(): ImmutableList<Suggestion> = persistentListOf(
	Suggestion.ChangeArrivalCity(
		fromTime = TravelStatus.date(
			from = Time.MAY_01_10,
			to = Time.MAY_01_12,
		),
		price = Money.fromUsd(10),
		newTime = TravelStatus.date(
			from = Time.MAY_10_14,
			to = Time.MAY_10_18,
		),
		suggestionType = SuggestionType.ByTime,
		tripType = TravelType.ONE_WAY,
		fromPlace = Departure.Places(praguePlace),
		toPlace = Destination.Places(brnoPlace),
	),
	Suggestion.ChangeArrivalCity(
		fromTime = TravelStatus.date(
			from = Time.MAY_01_10,
			to = Time.MAY_01_12,
		),
		price = Money.fromUsd(900),
		newTime = TravelStatus.date(
			from = Time.MAY_10_14,
			to = Time.MAY_10_18,
		),
		suggestionType = SuggestionType.ByTime,
		tripType = TravelType.RETURN,
		fromPlace = Departure.Places(praguePlace),
		toPlace = Destination.Places(brnoPlace),
	),
)
