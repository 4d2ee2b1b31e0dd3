/*
 * Turns a search deep-link URL into a screen target. It recognizes the link by its path, flattens
 * the query into a name-to-value map, builds TravelParams from that map and then picks either the
 * search form or the results screen. The query parsers are extensions on that one map, so they all
 * read the same flattened query, and the search type is worked out both for TravelParams and again
 * to choose how sectors are read. Location strings share one grammar of comma-separated ids,
 * coordinates and radii, matched by PlacePattern, while dates and filters go to the injected
 * parsers.
 */
package com.draviria.android.feature.search.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ISearchMainParserComponent
import com.draviria.android.feature.search.travelparams.api.CabinClass
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.TravelType
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.units.length.Length
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import okhttp3.HttpUrl
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Holds no mutable state of its own; clock is used only to get today's date in the system default
 * time zone for default date ranges.
 */
class SearchParserComponent(
    private val clock: Clock,
    private val navigableFactory: SearchNavigableFactory,
    private val travelFiltersParser: TravelFiltersParser,
    private val travelStatusParser: TravelStatusParser
) : ISearchMainParserComponent, KoinComponent {

    companion object {}

    /**
     * The link is accepted when the lambda given to withOptionalLanguage sees searchDeep as the
     * first segment, and is refused whenever a pacUnsub parameter is present, even one with no
     * value.
     */
    override fun isLinkRecognized(url: HttpUrl): Boolean {
        return withOptionalLanguage(url.pathSegments) {
            it.firstOrNull() == "searchDeep"
        } && !url.queryParameterNames.contains("pacUnsub")
    }

    override fun parseLink(url: HttpUrl): ActivityNavigable {
        Timber.i("Parsing $url")
        // queryParameter gives only the first value of a repeated name and null for a name with no
        // value; orEmpty keeps such names as keys, so a bare nomad or multicity still sets the
        // search type.
        val parameters = url.queryParameterNames.associateWith {
            url.queryParameter(it).orEmpty()
        }
        val travelParams = parameters.toTravelParams()
        return getTargetNavigable(parameters, travelParams)
    }

    private fun getTargetNavigable(
        parameters: Map<String, String>,
        travelParams: TravelParams
    ): ActivityNavigable = when {
        // getSectorsForNomad yields two default sectors whenever the nomad value has fewer than
        // three ";" parts, so such links open the form instead of results.
        travelParams.isNomad && travelParams.sectors.size < 3 -> {
            // Without any form-related key the form gets null instead of the parsed params.
            val formParams = travelParams.takeIf { parameters.hasFormParameters }
            navigableFactory.createTravelFormNavigable(formParams, parameters)
        }
        // A missing target gives null, which is not equal to form, so the link falls through to
        // results.
        parameters["target"].equals("form", ignoreCase = true) -> {
            val formParams = travelParams.takeIf { parameters.hasFormParameters }
            navigableFactory.createTravelFormNavigable(formParams, parameters)
        }
        else -> {
            // Null when the link carries no sharedItineraryId.
            val sharedItineraryId = parameters["sharedItineraryId"]
            navigableFactory.createTravelResultsNavigable(
                travelParams,
                sharedItineraryId,
                parameters
            )
        }
    }

    // region TravelParams

    private val Map<String, String>.hasFormParameters
        get() = keys.any {
            // A key counts even with an empty value, for example a bare adults parameter.
            setOf(
                "from", "origin", "to", "destination", "departure",
                "return", "passengers", "adults", "children", "infants", "bags",
                "multicity", "nomad"
            ).contains(it)
        }

    private fun Map<String, String>.toTravelParams(): TravelParams {
        val travelType = getSearchType()
        return TravelParams(
            travelType = travelType,
            sortType = getSortType(),
            adultsCount = adultsCount(),
            childrenCount = childrenCount(),
            infantsCount = infantsCount(),
            cabinBagsCount = cabinBagsCount(),
            checkedBagsCount = checkedBagsCount(),
            cabinClass = getCabinClass(),
            mixedCabinClasses = getMixWithCabins(),
            sectors = getSectors(),
            filters = travelFiltersParser.getTravelFilters(this)
        )
    }

    /**
     * The checks run in order, so return=x together with multicity=y gives RETURN, and the else
     * branch is reached only if none of the earlier checks hold.
     */
    private fun Map<String, String>.getSearchType(): TravelType {
        return when {
            isOneWay -> TravelType.ONE_WAY
            isReturn -> TravelType.RETURN
            isMulticity -> TravelType.MULTI_CITY
            isNomad -> TravelType.NOMAD
            else -> TravelType.RETURN
        }
    }

    private val Map<String, String>.isMulticity
        get() = keys.contains("multicity")

    private val Map<String, String>.isNomad
        get() = keys.contains("nomad")

    /**
     * A missing value compares as not equal, so only an explicit no-return on either key turns
     * this off; inboundDate=no-return with no return key is therefore not a return trip.
     */
    private val Map<String, String>.isReturn: Boolean
        get() {
            val returnString = get("return")
            val inboundDateString = get("inboundDate")
            return !returnString.equals("no-return", ignoreCase = true) &&
                    !inboundDateString.equals("no-return", ignoreCase = true) &&
                    (keys.contains("return") || keys.contains("inboundDate"))
        }

    private val Map<String, String>.isOneWay
        get() = !isReturn && !isMulticity && !isNomad

    /**
     * A missing sortBy, an unknown value and quality all give BEST; matching ignores case.
     */
    private fun Map<String, String>.getSortType() = get("sortBy")?.let {
        when (it.lowercase()) {
            "duration" -> SortType.FASTEST
            "price" -> SortType.CHEAPEST
            "popular" -> SortType.POPULAR
            "quality" -> SortType.BEST
            else -> SortType.BEST
        }
    } ?: SortType.BEST

    /**
     * Expects exactly two dash-separated parts such as a class name then a flag; a single part or
     * three parts fall back to the default class, as does a first part that parseCabinClass
     * rejects.
     */
    private fun Map<String, String>.getCabinClass(): CabinClass {
        val cabinClass = get("cabinClass")
            ?: return TravelParams.Default.CABIN_CLASS
        val values = cabinClass.split("-")
        return if (values.size == 2) {
            values[0].parseCabinClass()
                ?: TravelParams.Default.CABIN_CLASS
        } else {
            TravelParams.Default.CABIN_CLASS
        }
    }

    /**
     * Mixing stays allowed unless the second of exactly two parts reads true, ignoring case, so
     * economy-true gives false while economy or a missing cabinClass gives true.
     */
    private fun Map<String, String>.getMixWithCabins(): Boolean {
        val cabinClass = get("cabinClass") ?: return true
        val values = cabinClass.split("-")
        return !(values.size == 2 && values[1].toBoolean())
    }

    /**
     * Uses the same rules as travelType, so the sectors always match the reported search type.
     */
    private fun Map<String, String>.getSectors(): List<TravelParamsSector> {
        return when (getSearchType()) {
            TravelType.ONE_WAY -> getSectorsForOneWay()
            TravelType.RETURN -> getSectorsForReturn()
            TravelType.MULTI_CITY -> getSectorsForMulticity()
            TravelType.NOMAD -> getSectorsForNomad()
        }
    }

    // region One-way

    private fun Map<String, String>.getSectorsForOneWay() = listOf(
        TravelParamsSector(
            departure = getDeparture(),
            destination = getDestination(),
            departureStatus = travelStatusParser.getDepartureStatus(this)
        )
    )

    // endregion
    // region Return

    private fun Map<String, String>.getSectorsForReturn() = listOf(
        TravelParamsSector(
            departure = getDeparture(),
            destination = getDestination(),
            departureStatus = travelStatusParser.getDepartureStatus(this),
            returnStatus = travelStatusParser.getReturnStatus(this)
        )
    )

    // endregion
    // region Shared from One-Way & Return

    private fun Map<String, String>.getDeparture() = listOfNotNull(
        get("origin"),
        get("from")
    ).toDeparture()

    /**
     * The first key present wins, so destination beats to and to beats city_id, just as origin
     * beats from for the departure; a key whose value is empty still wins and then parses to the
     * fallback.
     */
    private fun Map<String, String>.getDestination() = listOfNotNull(
        get("destination"),
        get("to"),
        get("city_id")
    ).toDestination()

    // endregion
    // region Multicity

    private fun Map<String, String>.getSectorsForMulticity(): List<TravelParamsSector> {
        val sectors = mutableListOf<TravelParamsSector>()
        get("multicity")?.let { applyMulticity(sectors, it) }
        return sectors.toList()
    }

    private fun Map<String, String>.applyMulticity(
        sectors: MutableList<TravelParamsSector>,
        multiCityValue: String
    ) {
        // split always returns at least one part, so only more than eight legs takes the single
        // default-sector branch.
        val values = multiCityValue.split(";")
        if (values.size !in 1..8) {
            sectors += TravelParamsSector(Departure.Default)
        } else values.forEach {
            // Receives the sectors built so far, because a two-part leg's date is derived from the
            // earlier legs, so legs must be handled in link order.
            val sector = applyTravelParamsSectorForMulticity(sectors, it.split("~"))
            if (sector != null) {
                sectors += sector
            }
        }
    }

    private fun Map<String, String>.applyTravelParamsSectorForMulticity(
        sectors: List<TravelParamsSector>,
        sectorValues: List<String>
    ) = when (sectorValues.size) {
        // A lone place gives a leg to anywhere starting from today's default date range; an empty
        // part still becomes a leg here, with the default departure.
        1 -> TravelParamsSector(
            departure = sectorValues[0].toDeparture(),
            destination = Destination.Anywhere,
            departureStatus = TravelStatus.defaultDateRange(clock.todayIn(TimeZone.currentSystemDefault())),
            returnStatus = TravelStatus.anytime()
        )
        // A blank origin drops the leg instead of failing the whole link.
        2 -> if (sectorValues[0].isNotBlank()) {
            TravelParamsSector(
                departure = sectorValues[0].toDeparture(),
                destination = sectorValues[1].toDestination(),
                departureStatus = travelStatusParser.getDepartureStatusForMultiCity(sectors),
                returnStatus = TravelStatus.anytime()
            )
        } else {
            null
        }
        // The third part is a date; if travelStatusParser cannot read it the leg is dropped, and
        // any part count above three is dropped too.
        3 -> if (sectorValues[0].isNotBlank() && sectorValues[1].isNotBlank()) {
            travelStatusParser.getTravelStatusOrNull(sectorValues[2])?.let { travelStatus ->
                TravelParamsSector(
                    departure = sectorValues[0].toDeparture(),
                    destination = sectorValues[1].toDestination(),
                    departureStatus = travelStatus,
                    returnStatus = TravelStatus.anytime()
                )
            }
        } else {
            null
        }
        else -> null
    }

    // endregion
    // region Nomad

    private fun Map<String, String>.getSectorsForNomad(): List<TravelParamsSector> {
        val sectors = mutableListOf<TravelParamsSector>()
        val nomadValue = get("nomad")

        if (nomadValue != null) {
            val values = nomadValue.split(";")
            // A nomad link needs a start, an end and at least one stop, for example A;B;C.
            if (values.size >= 3) {
                applyTravelParamsSectorsForNomad(sectors, values)
            } else {
                // Two placeholder sectors keep the count below three, which routes the link to the
                // form.
                repeat(2) { sectors += TravelParamsSector(Departure.Default) }
            }
        }
        return sectors.toList()
    }

    private fun Map<String, String>.applyTravelParamsSectorsForNomad(
        sectors: MutableList<TravelParamsSector>,
        values: List<String>
    ) {
        // Start is added, then end, then each stop is inserted before the end: A;B;C;D gives [A],
        // [A,B], [A,C,B], then [A,C,D,B].
        applyFirstTravelParamsSectorsForNomad(sectors, values)
        applyLastTravelParamsSectorsForNomad(sectors, values)
        for (index in 2 until values.size) {
            applyStopOverTravelParamsSectorsForNomad(sectors, values, index)
        }
    }

    private fun Map<String, String>.applyFirstTravelParamsSectorsForNomad(
        sectors: MutableList<TravelParamsSector>,
        values: List<String>
    ) {
        val firstSectorParams = values[0].split("~")
        // A start without a readable date falls back to the default range plus seven days from
        // today.
        val departureStatus = travelStatusParser.getNomadTravelStatusOrNull(firstSectorParams)
            ?: TravelStatus.defaultDateRangePlusSevenDays(clock.todayIn(TimeZone.currentSystemDefault()))
        sectors += TravelParamsSector(
            departure = firstSectorParams[0].toDeparture(),
            departureStatus = departureStatus
        )
    }

    private fun Map<String, String>.applyLastTravelParamsSectorsForNomad(
        sectors: MutableList<TravelParamsSector>,
        values: List<String>
    ) {
        // Both lists come from split and so always have a first element, and values[1] exists
        // because the caller only runs with three or more parts.
        val firstSectorParams = values[0].split("~")
        val lastSectorParams = values[1].split("~")
        // A place made only of dashes means the trip ends where it started
        val lastSectorDeparture =
            if (lastSectorParams[0].all { it == '-' }) {
                // An empty place also takes this branch, since all is true on an empty string.
                firstSectorParams[0].toDeparture()
            } else {
                lastSectorParams[0].toDeparture()
            }
        // The end falls back to anytime when no date is readable.
        val lastStatus = travelStatusParser.getNomadTravelStatusOrNull(lastSectorParams) ?: TravelStatus.anytime()
        sectors += TravelParamsSector(
            departure = lastSectorDeparture,
            departureStatus = lastStatus
        )
    }

    private fun Map<String, String>.applyStopOverTravelParamsSectorsForNomad(
        sectors: MutableList<TravelParamsSector>,
        values: List<String>,
        index: Int
    ) {
        val sectorValues = values[index].split("~")
        // Stops without a readable stay fall back to the default nomad stopover stay.
        val status = travelStatusParser.getNomadTravelStatusOrNull(sectorValues)
            ?: TravelStatus.defaultNomadStopoverTimeOfStay()
        // Inserting at index-1 keeps the end sector last while stops stay in link order.
        sectors.add(
            index - 1,
            TravelParamsSector(
                departure = sectorValues[0].toDeparture(),
                departureStatus = status
            )
        )
    }

    /**
     * An empty list gives the default departure; the destination variant below gives Anywhere.
     */
    private fun List<String>.toDeparture() = firstOrNull()?.toDeparture() ?: Departure.Default

    private fun List<String>.toDestination() = firstOrNull()?.toDestination() ?: Destination.Anywhere

    // endregion
    // region Location Parsing

    private fun String.toDeparture(): Departure {
        val places = split(",")
        val ids = mutableSetOf<String>()
        val positions = mutableSetOf<GeoPoint>()
        var radius: Int? = null

        places
            .filter {
                // anywhere and -- would otherwise match the id pattern, so they are removed and
                // fall back to the default.
                it.isNotEmpty() && it != "anywhere" && it != "--"
            }
            .forEach { place ->
                val idRadiusResult = PlacePattern.idRadius.find(place)
                val positionRadiusResult = PlacePattern.positionRadius.find(place)

                when {
                    // Plain ids are tried first; an id with a radius contains digits, so it fails
                    // this pattern and reaches idRadius.
                    PlacePattern.id.matches(place) -> {
                        ids.add(place.lowercase())
                    }

                    idRadiusResult != null -> {
                        val (id, radiusString) = idRadiusResult.destructured
                        ids.add(id.lowercase())
                        // Each radius overwrites the last, so only the final one is kept for the
                        // whole string.
                        radius = radiusString.valueToInteger()
                    }

                    // Coordinates allow only digits and dots, so a value with a leading minus
                    // matches no pattern and is skipped.
                    positionRadiusResult != null -> {
                        val (latitude, longitude, radiusString) =
                            positionRadiusResult.destructured
                        val latitudeDouble = latitude.toDoubleOrNull()
                        val longitudeDouble = longitude.toDoubleOrNull()
                        // The regex accepts strings like 1.2.3, so a failed number parse skips the
                        // place.
                        if (latitudeDouble != null && longitudeDouble != null) {
                            positions.add(GeoPoint(latitudeDouble, longitudeDouble))
                            radius = radiusString.valueToInteger()
                        }
                    }
                }
            }

        return getDeparture(ids, positions, radius)
    }

    private fun getDeparture(
        ids: Set<String>,
        positions: Set<GeoPoint>,
        radius: Int?
    ): Departure {
        // A radius from any place pairs with the first id from any place: prague,50.0-14.0-100km
        // gives IdRadius(prague, 100 km) and the position is dropped.
        return when {
            // The sets keep insertion order, so first is the earliest id in the link.
            radius != null && ids.isNotEmpty() -> {
                Departure.RequiresNormalization(
                    Departure.RequiresNormalization.Type.IdRadius(
                        ids.first(),
                        Length.kilometers(radius),
                        null
                    )
                )
            }
            // Only reached when no id was found.
            radius != null && positions.isNotEmpty() -> {
                Departure.RequiresNormalization(
                    Departure.RequiresNormalization.Type.PositionRadius(
                        positions.first(),
                        Length.kilometers(radius),
                        null
                    )
                )
            }
            // With no usable radius, all ids or all positions are kept; when both exist only the
            // ids are used.
            ids.isNotEmpty() -> {
                Departure.RequiresNormalization(
                    Departure.RequiresNormalization.Type.Ids(ids)
                )
            }
            positions.isNotEmpty() -> {
                Departure.RequiresNormalization(
                    Departure.RequiresNormalization.Type.Positions(positions)
                )
            }
            else -> Departure.Default
        }
    }

    /**
     * Same place grammar as departures but without radii, so a place like prague-50km matches no
     * pattern here and is ignored.
     */
    private fun String.toDestination(): Destination {
        val places = split(",")
        val ids = mutableSetOf<String>()
        val positions = mutableSetOf<GeoPoint>()

        places
            .filter {
                it.isNotEmpty() && it != "anywhere" && it != "--"
            }.forEach { place ->
                val positionResult = PlacePattern.position.find(place)

                when {
                    PlacePattern.id.matches(place) -> {
                        ids.add(place.lowercase())
                    }

                    positionResult != null -> {
                        positionResult
                            .destructured
                            .let { (latitude, longitude) ->
                                val latitudeDouble = latitude.toDoubleOrNull()
                                val longitudeDouble = longitude.toDoubleOrNull()
                                if (latitudeDouble != null && longitudeDouble != null) {
                                    positions.add(GeoPoint(latitudeDouble, longitudeDouble))
                                }
                            }
                    }
                }
            }

        // Ids win over positions when both occur, and nothing usable means Anywhere.
        return when {
            ids.isNotEmpty() -> Destination.RequiresNormalization(
                Destination.RequiresNormalization.Type.Ids(ids)
            )
            positions.isNotEmpty() -> Destination.RequiresNormalization(
                Destination.RequiresNormalization.Type.Positions(positions)
            )
            else -> Destination.Anywhere
        }
    }

    /**
     * Delegates to the valueToInteger overload that takes a callback, handing that callback's
     * argument to Timber.e; a null result leaves the place without a radius.
     */
    private fun String.valueToInteger(): Int? =
        valueToInteger { Timber.e(it) }

    /**
     * Ids may hold letters, underscores and hyphens, so in abc-def-50km the idRadius match yields
     * id abc-def and radius 50; coordinates are joined to each other and to the radius by a
     * hyphen.
     */
    private object PlacePattern {
        val position = "^([\\d.]+)-([\\d.]+)$".toRegex()
        val positionRadius = "^([\\d.]+)-([\\d.]+)-(\\d+)km$".toRegex()
        val id = "^[a-zA-Z_\\-]+$".toRegex()
        val idRadius = "^([a-zA-Z_\\-]+)-(\\d+)km$".toRegex()
    }

    // endregion
    // endregion
}
