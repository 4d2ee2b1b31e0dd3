/*
 * Turns a travel tip, received when a search has no results, into a suggestion for the no-results
 * screen, or null for tip kinds it does not handle. create picks one builder per tip kind. Each
 * builder combines values from the tip's itinerary or suggested dates with values from the first
 * sector of the current travel params. When the params have no sectors, the helpers fall back to
 * defaults, and two of those defaults read today's date from the injected clock in the system
 * default time zone. Date tips also ask the message factory for a text that compares the searched
 * dates with the suggested ones.
 */
package com.draviria.android.feature.search.results.ui.noresults.screens

import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessage
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessageFactory
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.shared.utils.datetime.KotlinLocalDateInterval
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * Holds no mutable state beyond its two collaborators, so one instance can serve repeated calls;
 * the clock is injected so the fallback "today" can be controlled.
 */
internal class SuggestionFactory(
    private val suggestionMessageFactory: SuggestionMessageFactory,
    private val clock: Clock,
) {

    @Suppress("CyclomaticComplexMethod")
    internal fun create(
        travelTip: TravelTip,
        travelParams: TravelParams
    ): NoResultsViewModel.Suggestion? {
        // Six tip kinds are mapped and every other TravelTip subtype gives null, so callers must
        // handle a missing suggestion. Radius tips replace the departure, destination-radius tips
        // replace the arrival, and date tips become SearchOtherDays; within each pair the price
        // and duration variants differ only in SuggestionType.
        return when (travelTip) {
            is TravelTip.RadiusPrice -> toChangeDepartureCityByPrice(travelTip, travelParams)
            is TravelTip.DestinationRadiusPrice -> toChangeArrivalCityByPrice(travelTip, travelParams)
            is TravelTip.RadiusDuration -> toChangeDepartureCityByTime(travelTip, travelParams)
            is TravelTip.DestinationRadiusDuration -> toChangeArrivalCityByTime(travelTip, travelParams)
            is TravelTip.DatesPrice -> toSearchOtherDaysByPrice(travelTip, travelParams)
            is TravelTip.DatesDuration -> toSearchOtherDaysTime(travelTip, travelParams)
            else -> null
        }
    }

    private fun toChangeDepartureCityByPrice(
        tip: TravelTip.RadiusPrice,
        travelParams: TravelParams
    ): NoResultsViewModel.Suggestion.ChangeDepartureCity {

        // The departure city comes from the tip's itinerary, while the destination is kept from
        // the user's own search.
        val departure = toDeparture(tip.itinerary.departure)
        val destination = toDestination(travelParams)
        // The user's departure dates are kept, since only the city is being changed.
        val departureStatus = toTravelStatus(travelParams)
        val price = tip.itinerary.price
        val returnStatus = toReturnStatus(travelParams)
        val type = NoResultsViewModel.SuggestionType.ByPrice
        val travelType = travelParams.travelType

        // Arguments are positional, so their order must follow the constructor: status, price,
        // return status, type, travel type, departure, destination.
        return NoResultsViewModel.Suggestion.ChangeDepartureCity(
            departureStatus, price, returnStatus, type, travelType, departure, destination
        )
    }

    private fun toChangeArrivalCityByPrice(
        tip: TravelTip.DestinationRadiusPrice,
        travelParams: TravelParams
    ): NoResultsViewModel.Suggestion.ChangeArrivalCity {

        // This mirrors the departure-city case: the departure is kept from the search, and the
        // destination comes from the itinerary's arrival point.
        val departure = toDeparture(travelParams)
        val destination = toDestination(tip.itinerary.arrival)
        val status = toTravelStatus(travelParams)
        val price = tip.itinerary.price
        val returnStatus = toReturnStatus(travelParams)
        val type = NoResultsViewModel.SuggestionType.ByPrice
        val travelType = travelParams.travelType

        return NoResultsViewModel.Suggestion.ChangeArrivalCity(
            status, price, returnStatus, type, travelType, departure, destination
        )
    }

    private fun toChangeDepartureCityByTime(
        tip: TravelTip.RadiusDuration,
        travelParams: TravelParams
    ): NoResultsViewModel.Suggestion.ChangeDepartureCity {

        // Same as the price variant apart from ByTime; the price shown is still the itinerary
        // price.
        val departure = toDeparture(tip.itinerary.departure)
        val destination = toDestination(travelParams)
        val departureStatus = toTravelStatus(travelParams)
        val price = tip.itinerary.price
        val returnStatus = toReturnStatus(travelParams)
        val type = NoResultsViewModel.SuggestionType.ByTime
        val travelType = travelParams.travelType

        return NoResultsViewModel.Suggestion.ChangeDepartureCity(
            departureStatus, price, returnStatus, type, travelType, departure, destination
        )
    }

    private fun toChangeArrivalCityByTime(
        tip: TravelTip.DestinationRadiusDuration,
        travelParams: TravelParams
    ): NoResultsViewModel.Suggestion.ChangeArrivalCity {

        // Same as the arrival price variant apart from ByTime.
        val departure = toDeparture(travelParams)
        val destination = toDestination(tip.itinerary.arrival)
        val status = toTravelStatus(travelParams)
        val price = tip.itinerary.price
        val returnStatus = toReturnStatus(travelParams)
        val type = NoResultsViewModel.SuggestionType.ByTime
        val travelType = travelParams.travelType

        return NoResultsViewModel.Suggestion.ChangeArrivalCity(
            status, price, returnStatus, type, travelType, departure, destination
        )
    }

    private fun toSearchOtherDaysByPrice(
        tip: TravelTip.DatesPrice,
        travelParams: TravelParams
    ): NoResultsViewModel.Suggestion.SearchOtherDays {

        // The departure status is built from the tip's suggested dates, not from the params,
        // because the suggestion is to move the dates.
        val departureStatus = toTravelStatus(tip)
        val price = tip.itinerary.price
        // The original interval comes from the first sector's departure dates, or from today when
        // there are no sectors.
        val suggestionMessage = toSuggestionMessage(tip, toDateInterval(travelParams))
        val returnStatus = toReturnStatus(travelParams)
        val type = NoResultsViewModel.SuggestionType.ByPrice
        val travelType = travelParams.travelType

        return NoResultsViewModel.Suggestion.SearchOtherDays(
            departureStatus, price, returnStatus, type, travelType, suggestionMessage
        )
    }

    private fun toSearchOtherDaysTime(
        tip: TravelTip.DatesDuration,
        travelParams: TravelParams
    ): NoResultsViewModel.Suggestion.SearchOtherDays {

        // ByTime counterpart of the price variant, otherwise identical.
        val departureStatus = toTravelStatus(tip)
        val price = tip.itinerary.price
        val suggestionMessage = toSuggestionMessage(tip, toDateInterval(travelParams))
        val returnStatus = toReturnStatus(travelParams)
        val type = NoResultsViewModel.SuggestionType.ByTime
        val travelType = travelParams.travelType

        return NoResultsViewModel.Suggestion.SearchOtherDays(
            departureStatus, price, returnStatus, type, travelType, suggestionMessage
        )
    }

    /**
     * Reads only the first sector. With an empty sector list, the result is a default date range
     * anchored on today in the system default zone; for example, a search with no sectors gets
     * TravelStatus.defaultDateRange(today).
     */
    private fun toTravelStatus(travelParams: TravelParams): TravelStatus {
        return travelParams.sectors.firstOrNull()?.departureStatus
            ?: TravelStatus.defaultDateRange(clock.todayIn(TimeZone.currentSystemDefault()))
    }

    /**
     * Separate overloads exist because DatesPrice and DatesDuration are distinct types; both pass
     * their own dateFrom and dateTo unchanged.
     */
    private fun toTravelStatus(tip: TravelTip.DatesPrice): TravelStatus {
        return getDepartureStatus(tip.dateFrom, tip.dateTo)
    }

    private fun toTravelStatus(tip: TravelTip.DatesDuration): TravelStatus {
        return getDepartureStatus(tip.dateFrom, tip.dateTo)
    }

    private fun getDepartureStatus(dateFrom: LocalDate, dateTo: LocalDate): TravelStatus {
        return TravelStatus.date(dateFrom, dateTo)
    }

    /**
     * Unlike the departure fallback, a missing sector gives an anytime return rather than a date.
     */
    private fun toReturnStatus(travelParams: TravelParams): TravelStatus {
        return travelParams.sectors.firstOrNull()?.returnStatus
            ?: TravelStatus.anytime()
    }

    /**
     * The fallback is a DateRange seeded with today's date in the system default zone, converted
     * the same way as sector dates.
     */
    private fun toDateInterval(travelParams: TravelParams): KotlinLocalDateInterval {
        return travelParams.sectors.firstOrNull()?.departureDates?.toLocalDateInterval()
            ?: DateRange(clock.todayIn(TimeZone.currentSystemDefault())).toLocalDateInterval()
    }

    /**
     * Only the first sector counts, so multi-sector searches contribute only their first leg;
     * Departure.Default is used when the list is empty.
     */
    private fun toDeparture(travelParams: TravelParams): Departure {
        return travelParams.sectors.firstOrNull()?.departure ?: Departure.Default
    }

    private fun toDestination(travelParams: TravelParams): Destination {
        return travelParams.sectors.firstOrNull()?.destination ?: Destination.Anywhere
    }

    /**
     * Wraps the single itinerary point as a one-element place list.
     */
    private fun toDeparture(point: TravelSegment.Point): Departure {
        return Departure.Places(places = listOf(toPlace(point)))
    }

    private fun toDestination(point: TravelSegment.Point): Destination {
        return Destination.Places(places = listOf(toPlace(point)))
    }

    /**
     * The city's umbrellaId becomes the place id and the city's own id becomes legacyId.
     */
    private fun toPlace(point: TravelSegment.Point): Place {
        // A suggested place is always built as a city from the itinerary point's city.
        return Place(
            id = point.city.umbrellaId,
            legacyId = point.city.id,
            name = point.city.name,
            type = PlaceType.CITY
        )
    }

    /**
     * Original dates come first and suggested dates second; the factory receives both so it can
     * compare them.
     */
    private fun toSuggestionMessage(
        tip: TravelTip.DatesPrice,
        interval: KotlinLocalDateInterval
    ): SuggestionMessage {

        return suggestionMessageFactory.create(
            originDateFrom = interval.dateFrom,
            originDateTo = interval.dateTo,
            suggestedDateFrom = tip.dateFrom,
            suggestedDateTo = tip.dateTo
        )
    }

    /**
     * Identical to the DatesPrice overload, repeated only for the other tip type.
     */
    private fun toSuggestionMessage(
        tip: TravelTip.DatesDuration,
        interval: KotlinLocalDateInterval
    ): SuggestionMessage {

        return suggestionMessageFactory.create(
            originDateFrom = interval.dateFrom,
            originDateTo = interval.dateTo,
            suggestedDateFrom = tip.dateFrom,
            suggestedDateTo = tip.dateTo
        )
    }
}
