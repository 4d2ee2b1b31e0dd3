/*
 * Turns a list of network travel-tip responses into domain travel tips, so the list it returns can
 * be shorter than its input. The public create method drops null entries and dispatches each tip
 * by its subtype to a private builder. Each builder returns null whenever a required field is
 * missing or a saving counts as negligible, and create then leaves that tip out. Shared helpers
 * convert locations into places, raw second counts into durations, and a nomad destination into
 * its continent name. The class holds no state, so calls can run in any order.
 */
package com.draviria.android.feature.search.results.impl.domain.factory

import com.draviria.android.feature.search.results.impl.extensions.asGeoPoint
import com.draviria.android.feature.search.results.impl.extensions.getRoundedAmount
import com.draviria.android.feature.search.results.impl.extensions.toDomainTravelTipItinerary
import com.draviria.android.feature.search.results.impl.network.model.response.DestinationPlace.AutonomousTerritory
import com.draviria.android.feature.search.results.impl.network.model.response.DestinationPlace.City
import com.draviria.android.feature.search.results.impl.network.model.response.DestinationPlace.Continent
import com.draviria.android.feature.search.results.impl.network.model.response.DestinationPlace.Country
import com.draviria.android.feature.search.results.impl.network.model.response.DestinationPlace.Region
import com.draviria.android.feature.search.results.impl.network.model.response.DestinationPlace.Station
import com.draviria.android.feature.search.results.impl.network.model.response.DestinationPlace.Subdivision
import com.draviria.android.feature.search.results.impl.network.model.response.LocationWithGps
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipDateMoney
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipDateSome
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipDateTime
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipDestinationRadiusMoney
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipDestinationRadiusTime
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipExtend
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipNomad
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipRadiusMoney
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipRadiusSome
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTip.TravelTipRadiusTime
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.units.length.Length
import kotlinx.datetime.LocalDateTime
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.draviria.android.feature.search.results.api.domain.TravelTip as KiwiTravelTip

/**
 * Stateless; each call depends only on its arguments.
 */
class TravelTipFactory {

    /**
     * The when has no else branch, so it must cover every TravelTip subtype. Input order is kept
     * for the tips that survive. The flag only reaches builders whose tip carries a money or time
     * saving; the radius-only, dates-only, extend and nomad builders ignore it.
     */
    fun create(
        travelTips: List<TravelTip?>,
        ignoreNegligibleSaving: Boolean,
    ): List<KiwiTravelTip> = travelTips.filterNotNull().mapNotNull { travelTip ->
        when (travelTip) {
            is TravelTipRadiusMoney -> createRadiusPrice(travelTip, ignoreNegligibleSaving)
            is TravelTipDestinationRadiusMoney -> createDestinationRadiusPrice(
                travelTip,
                ignoreNegligibleSaving
            )
            is TravelTipRadiusTime -> createRadiusDuration(travelTip, ignoreNegligibleSaving)
            is TravelTipDestinationRadiusTime -> createDestinationRadiusDuration(
                travelTip,
                ignoreNegligibleSaving
            )
            is TravelTipRadiusSome -> createRadius(travelTip)
            is TravelTipDateMoney -> createDatesPrice(travelTip, ignoreNegligibleSaving)
            is TravelTipDateTime -> createDatesDuration(travelTip, ignoreNegligibleSaving)
            is TravelTipDateSome -> createDates(travelTip)
            is TravelTipExtend -> createLocationsPrice(travelTip)
            is TravelTipNomad -> createNomadPrice(travelTip)
        }
    }

    private fun createRadiusPrice(
        travelTip: TravelTipRadiusMoney,
        ignoreNegligibleSaving: Boolean,
    ): KiwiTravelTip? {
        val itinerary = travelTip.itinerary.toDomainTravelTipItinerary() ?: return null
        // takeUnless yields null only for a zero rounded saving while the flag is set, and run
        // then returns null from the whole method. With the flag off, a zero saving passes through
        // and still produces a tip.
        val saving = travelTip.saving.getRoundedAmount().takeUnless {
            it == Money.Zero && ignoreNegligibleSaving
        } ?: run {
            return null
        }
        // A missing radius becomes 0 km instead of dropping the tip, unlike createRadius, which
        // requires a radius.
        val radius = travelTip.radius?.toInt() ?: 0
        // A location is required, because the domain tip needs a place.
        val location = travelTip.location?.toPlace() ?: run {
            return null
        }
        return KiwiTravelTip.RadiusPrice(
            itinerary = itinerary,
            place = location,
            radius = Length.kilometers(radius),
            saving = saving
        )
    }

    /**
     * Same steps and rules as createRadiusPrice, but builds the destination-radius variant.
     */
    private fun createDestinationRadiusPrice(
        travelTip: TravelTipDestinationRadiusMoney,
        ignoreNegligibleSaving: Boolean,
    ): KiwiTravelTip? {
        val itinerary = travelTip.itinerary.toDomainTravelTipItinerary() ?: return null
        val saving = travelTip.saving.getRoundedAmount().takeUnless {
            it == Money.Zero && ignoreNegligibleSaving
        } ?: run {
            return null
        }
        val radius = travelTip.radius?.toInt() ?: 0
        val location = travelTip.location?.toPlace() ?: run {
            return null
        }
        return KiwiTravelTip.DestinationRadiusPrice(
            itinerary = itinerary,
            place = location,
            radius = Length.kilometers(radius),
            saving = saving
        )
    }

    private fun createRadiusDuration(
        travelTip: TravelTipRadiusTime,
        ignoreNegligibleSaving: Boolean,
    ): KiwiTravelTip? {
        // A null saving becomes zero, which is below MIN_DURATION and is dropped when the flag is
        // set. For example, -1800 seconds gives 30 minutes and is dropped with the flag on, while
        // 7200 seconds gives 2 hours and is kept.
        val saving = travelTip.saving?.savingToDuration() ?: Duration.ZERO
        val itinerary = travelTip.itinerary.toDomainTravelTipItinerary() ?: return null
        // With the flag off, any duration is accepted, including zero.
        if (saving < MIN_DURATION && ignoreNegligibleSaving) {
            return null
        }
        // As in the price variants, a missing radius defaults to 0 km.
        val radius = travelTip.radius?.toInt() ?: 0
        val location = travelTip.location?.toPlace() ?: run {
            return null
        }
        return KiwiTravelTip.RadiusDuration(
            itinerary = itinerary,
            place = location,
            radius = Length.kilometers(radius),
            saving = saving
        )
    }

    /**
     * Same steps and threshold as createRadiusDuration, but builds the destination-radius variant.
     */
    private fun createDestinationRadiusDuration(
        travelTip: TravelTipDestinationRadiusTime,
        ignoreNegligibleSaving: Boolean,
    ): KiwiTravelTip? {
        val saving = travelTip.saving?.savingToDuration() ?: Duration.ZERO
        val itinerary = travelTip.itinerary.toDomainTravelTipItinerary() ?: return null
        if (saving < MIN_DURATION && ignoreNegligibleSaving) {
            return null
        }
        val radius = travelTip.radius?.toInt() ?: 0
        val location = travelTip.location?.toPlace() ?: run {
            return null
        }
        return KiwiTravelTip.DestinationRadiusDuration(
            itinerary = itinerary,
            place = location,
            radius = Length.kilometers(radius),
            saving = saving
        )
    }

    /**
     * Unlike the money and time radius builders, this one needs both a location and a radius and
     * supplies no default.
     */
    private fun createRadius(travelTip: TravelTipRadiusSome): KiwiTravelTip? {
        val location = travelTip.location?.toPlace() ?: run {
            return null
        }
        val radius = travelTip.radius?.toInt() ?: run {
            return null
        }
        return KiwiTravelTip.Radius(
            place = location,
            radius = Length.kilometers(radius)
        )
    }

    private fun createDatesPrice(
        travelTip: TravelTipDateMoney,
        ignoreNegligibleSaving: Boolean,
    ): KiwiTravelTip? {
        // The start and end strings are parsed as full date-times and only the date part is kept.
        // A string that LocalDateTime.parse cannot read makes it throw, and the exception leaves
        // create instead of just skipping this tip.
        val travelTipDateMoney = travelTip.dates ?: return null
        val dateTimeFormat = travelTipDateMoney.start
        val start = dateTimeFormat?.let { LocalDateTime.parse(it) }?.date ?: run {
            return null
        }
        val endDateTimeFormat = travelTip.dates.end
        val end = endDateTimeFormat?.let { LocalDateTime.parse(it) }?.date ?: run {
            return null
        }
        val itinerary = travelTip.itinerary.toDomainTravelTipItinerary() ?: run {
            return null
        }
        // Checked after the dates and the itinerary, so a zero saving with the flag on drops the
        // tip just as a missing field does.
        val saving = travelTip.saving.getRoundedAmount().takeUnless {
            it == Money.Zero && ignoreNegligibleSaving
        } ?: run {
            return null
        }

        return KiwiTravelTip.DatesPrice(
            dateFrom = start,
            dateTo = end,
            itinerary = itinerary,
            saving = saving
        )
    }

    /**
     * Parses dates the same way as createDatesPrice and then applies the one-hour threshold from
     * the duration radius builders.
     */
    private fun createDatesDuration(
        travelTip: TravelTipDateTime,
        ignoreNegligibleSaving: Boolean,
    ): KiwiTravelTip? {
        val travelTipDateTime = travelTip.dates ?: return null
        val start = travelTipDateTime.start?.let { LocalDateTime.parse(it) }?.date ?: run {
            return null
        }
        val end = travelTip.dates.end?.let { LocalDateTime.parse(it) }?.date ?: run {
            return null
        }
        // The absolute value is used, so a negative count of seconds is measured like a positive
        // one.
        val saving = travelTip.saving?.savingToDuration() ?: Duration.ZERO
        val itinerary = travelTip.itinerary.toDomainTravelTipItinerary() ?: return null
        if (saving < MIN_DURATION && ignoreNegligibleSaving) {
            return null
        }

        return KiwiTravelTip.DatesDuration(
            dateFrom = start,
            dateTo = end,
            itinerary = itinerary,
            saving = saving
        )
    }

    /**
     * Only the date range is needed; this variant has no itinerary and no saving.
     */
    private fun createDates(travelTip: TravelTipDateSome): KiwiTravelTip? {
        val travelTipDateTime = travelTip.dates ?: return null
        val start = travelTipDateTime.start?.let { LocalDateTime.parse(it) }?.date ?: run {
            return null
        }
        val end = travelTip.dates.end?.let { LocalDateTime.parse(it) }?.date ?: run {
            return null
        }
        return KiwiTravelTip.Dates(
            dateFrom = start,
            dateTo = end
        )
    }

    private fun createLocationsPrice(
        travelTip: TravelTipExtend,
    ): KiwiTravelTip? {
        // Every location is converted; none are filtered here.
        val locations = travelTip.locations.map { location -> location.toPlace() }
        val saving = travelTip.price.getRoundedAmount()
        // No flag is consulted, so a zero rounded saving always drops the tip, as does an empty
        // location list.
        return when {
            locations.isEmpty() -> null
            saving == Money.Zero -> null
            else -> KiwiTravelTip.PlacesPrice(
                places = locations,
                saving = saving
            )
        }
    }

    private fun createNomadPrice(
        travelTip: TravelTipNomad,
    ): KiwiTravelTip? {
        // A nomad tip whose destination chain does not reach a continent name is dropped.
        val continent = travelTip.getNomadContinentName() ?: run {
            return null
        }
        // This is the rounded price, compared against Money.Zero below.
        val saving = travelTip.price.getRoundedAmount()
        // A via without a location invalidates the whole tip; a via without a night range is skipped.
        val vias = travelTip.vias.mapNotNull { via ->
            val location = via.location?.toPlace() ?: return null
            // A night range exists only when both bounds are present. For example, start 2 and end
            // 4 give nightsFrom 2 and nightsTo 4. The bounds are passed on as given, so a start
            // above the end is not reordered.
            val nightRange = via.nightsCount?.start?.let { start ->
                via.nightsCount.end?.let { end ->
                    start..end
                }
            }
            // A via without a range maps to null here, and mapNotNull removes it.
            nightRange?.let {
                KiwiTravelTip.Via(
                    place = location,
                    nightsFrom = nightRange.start,
                    nightsTo = nightRange.endInclusive
                )
            }
        }
        // The list is also empty when the input had vias but none of them had both night bounds.
        return when {
            vias.isEmpty() -> null
            saving == Money.Zero -> null
            else -> KiwiTravelTip.NomadPrice(
                continentName = continent,
                vias = vias,
                saving = saving
            )
        }
    }

    /**
     * Climbs from the destination through country, region and continent to the continent name. Any
     * null link along the way gives null. The else branch also gives null for destination types
     * not listed.
     */
    private fun TravelTipNomad.getNomadContinentName(): String? = when (val destination = destination) {
        is Station -> destination.country?.region?.continent?.name
        is City -> destination.country?.region?.continent?.name
        is Subdivision -> destination.country?.region?.continent?.name
        is AutonomousTerritory -> destination.country?.region?.continent?.name
        is Country -> destination.region?.continent?.name
        is Region -> destination.continent?.name
        is Continent -> destination.name
        else -> null
    }

    /**
     * Every location becomes a CITY place whose nested city repeats the location's own id, legacy
     * id and name. All builders share this conversion.
     */
    private fun LocationWithGps.toPlace() = Place(
        id = id,
        legacyId = legacyId,
        name = name,
        type = PlaceType.CITY,
        position = gps.asGeoPoint(),
        city = Place.City(
            // The city info is set to the location itself.
            id = id,
            legacyId = legacyId,
            name = name
        )
    )

    /**
     * Treats the Int as seconds and drops its sign. For example, -5400 becomes 1 h 30 min, which
     * passes the one-hour threshold.
     */
    private fun Int.savingToDuration(): Duration =
        abs(this).toDuration(DurationUnit.SECONDS)

    /**
     * MIN_DURATION is read only by the duration builders, and only when ignoreNegligibleSaving is
     * true.
     */
    private companion object {

        // Duration savings below this are treated as negligible.
        private val MIN_DURATION = 1.hours
    }
}
