/*
 * Turns a deep link whose first or second path segment is "searchDeep" into a navigation target:
 * the search form inside TabNavigationActivity, or the native results screen. parseLink walks the
 * query parameters and writes most of them into a single BeSearchForm. Multicity and nomad values
 * are built separately into a list of TravelParamsSector. BeSearchFormConverter turns the form
 * into TravelParams, and any sectors then replace the converter's sectors. Place labels are looked
 * up in PlacesCache first and otherwise through a blocking InitEngine request, so parsing can
 * block the calling thread. Dates arrive as hyphen groups and are rewritten to day/month/year
 * strings before use.
 */
package com.draviria.android.search.deeplink.parser

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.extension.createArgumentsMap
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.search.searchfragment.viewmodel.SearchViewModel
import com.draviria.android.search.travelform.model.CabinClass
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.feature.search.results.api.navigation.INativeResultsNavContracts
import com.draviria.android.search.travelresults.toNativeResultsArguments
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.search.utils.Clock
import com.draviria.android.search.watchdog.network.BeSearchForm
import com.draviria.android.search.watchdog.network.BeSearchFormConverter
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toInt
import com.evtevia.skypicker.extension.onErrorEmpty
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.model.init.PlacesResponse
import com.evtevia.skypicker.realm.RPlace
import io.reactivex.Observable
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Holds what parsing needs: clock supplies default sector dates, placesCache and initEngine
 * resolve places, and the three helpers plus initEngine.nearestPlace feed BeSearchFormConverter.
 */
class SearchParserComponent(
        private val clock: Clock,
        private val localesHelper: LocalesHelper,
        private val currencyHelper: ICurrencyHelper,
        private val unitsHelper: UnitsHelper,
        private val placesCache: PlacesCache,
        private val initEngine: InitEngine
) : DeeplinkParser.ParserComponent {

    /**
     * Parameter names play no part in matching. getOrNull makes an empty or one-element segment
     * list simply fail the check instead of throwing.
     */
    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        val searchResultsSegments = setOf("searchDeep")
        return searchResultsSegments.any { it == segments.getOrNull(0) || it == segments.getOrNull(1) }
    }

    @Suppress("LongMethod")
    override fun parseLink(
            segments: List<String>,
            parameters: Map<String, String>,
            url: String
    ): ActivityNavigable? {
        // Holds at most one form. Every apply helper writes only to firstOrNull(), so with no
        // parameters the list stays empty and every helper does nothing.
        val beSearchForms: MutableList<BeSearchForm> = mutableListOf()
        val travelParamsSector: MutableList<TravelParamsSector> = mutableListOf()
        var departureAnytime = false
        var returnAnytime = false
        var multicity = false
        var nomad = false
        // The form exists whenever any parameter is present, even one this parser ignores, such as
        // "target".
        if (parameters.isNotEmpty()) {
            beSearchForms.add(BeSearchForm())
        }

        // Parameters are applied in map iteration order. Aliased keys write the same fields
        // ("from"/"origin", "to"/"destination", "adults"/"passengers", "departure"/"outboundDate",
        // "return"/"inboundDate"), so whichever comes last wins. Keys without a branch are ignored
        // here.
        parameters.forEach { (key, value) ->
            when (key) {
                "adults" -> applyAdultsParameter(beSearchForms, value)
                "children" -> applyChildrenParameter(beSearchForms, value)
                "city_id" -> applyCityIdParameter(beSearchForms, value)
                "currency" -> applyCurrencyParameter(beSearchForms, value)
                "date" -> applyDateParameter(beSearchForms, value)
                "dayTimes" -> applyDayTimesParameter(beSearchForms, value)
                "daysInWeek" -> applyDaysInWeekParameter(beSearchForms, value)
                "departure" -> {
                    // "anytime" is matched ignoring case and only raises a flag; the form's dates
                    // stay untouched, and the flag later affects only the first sector.
                    if (value.equals("anytime", ignoreCase = true)) {
                        departureAnytime = true
                    } else {
                        applyDepartureParameter(beSearchForms, value)
                    }
                }
                "destination" -> applyToParameter(beSearchForms, value)
                "flightDurationMax" -> applyFlightDurationMaxParameter(beSearchForms, value)
                "from" -> applyFromParameter(beSearchForms, value)
                "iata" -> applyIataParameter(beSearchForms, value)
                "inboundDate" -> {
                    if (value.equals("anytime", ignoreCase = true)) {
                        returnAnytime = true
                    } else {
                        applyReturnParameter(beSearchForms, value)
                    }
                }
                "infants" -> applyInfantsParameter(beSearchForms, value)
                "multicity" -> {
                    // The flag is raised even when the value yields no sectors, and in that case
                    // parseLink returns null further down.
                    applyMulticityParameter(travelParamsSector, value)
                    multicity = true
                }
                "nomad" -> {
                    applyNomadParameter(travelParamsSector, value)
                    // The form also carries the nomad flight type, so the converter sees it even
                    // when the sector list ends up empty.
                    beSearchForms.firstOrNull()?.typeFlight = "nomad"
                    nomad = true
                }
                "origin" -> applyFromParameter(beSearchForms, value)
                "outboundDate" -> {
                    if (value.equals("anytime", ignoreCase = true)) {
                        departureAnytime = true
                    } else {
                        applyDepartureParameter(beSearchForms, value)
                    }
                }
                "passengers" -> applyAdultsParameter(beSearchForms, value)
                "priceMax" -> applyPriceMaxParameter(beSearchForms, value)
                "priceMin" -> applyPriceMinParameter(beSearchForms, value)
                "return" -> {
                    if (value.equals("anytime", ignoreCase = true)) {
                        returnAnytime = true
                    } else {
                        applyReturnParameter(beSearchForms, value)
                    }
                }
                "returnToDifferentAirport" -> applyReturnToDifferentAirportParameter(beSearchForms, value)
                "returnFromDifferentAirport" -> applyReturnFromDifferentAirportParameter(beSearchForms, value)
                "connectionsOnDifferentAirport" -> applyConnectionOnDifferentAirportParameter(beSearchForms, value)
                "sortBy" -> applySortByParameter(beSearchForms, value)
                "stopDurationMax" -> applyStopDurationMaxParameter(beSearchForms, value)
                "stopDurationMin" -> applyStopDurationMinParameter(beSearchForms, value)
                "stopNumber" -> applyStopNumberParameter(beSearchForms, value)
                "to" -> applyToParameter(beSearchForms, value)
                "cabinClass" -> applyCabinClassParameter(beSearchForms, value)
                "transport" -> applyVehicleTypeParameter(beSearchForms, value)
            }
        }

        // With no outbound flight time on the form, the window becomes today through one month
        // from today. This replaces any dateFrom/dateTo already written by "departure",
        // "outboundDate" or "date".
        if (beSearchForms.isNotEmpty() && beSearchForms[0].outboundFlightTime == null) {
            beSearchForms[0].dateFrom = LocalDate.now().toBeSearchFormDate()
            beSearchForms[0].dateTo = LocalDate.now().plusMonths(1).toBeSearchFormDate()
        }

        // An empty form list is passed as is when the link had no parameters.
        val travelParams: TravelParams = BeSearchFormConverter(
                localesHelper,
                currencyHelper,
                unitsHelper,
                initEngine.nearestPlace
        ).toTravelParams(beSearchForms)

        // This runs before the sector overrides, so sectors copied in below do not pass through
        // shiftDatesAfter.
        travelParams.shiftDatesAfter(LocalDateTime.now())

        // The anytime flags only matter when a multicity or nomad parameter produced sectors.
        // travelParamsSector[0] is replaced by a copy of itself with the flagged status set to
        // anytime.
        if (departureAnytime && travelParamsSector.isNotEmpty()) {
            travelParamsSector[0] =
                    travelParamsSector[0].copy(departureStatus = TravelStatus.anytime())
        }

        if (returnAnytime && travelParamsSector.isNotEmpty()) {
            travelParamsSector[0] =
                    travelParamsSector[0].copy(returnStatus = TravelStatus.anytime())
        }

        // Multicity is applied before nomad. Both helpers append to the same travelParamsSector
        // list, so if both keys appear, the nomad copy sets the final searchType over the combined
        // sectors.
        var finalTravelParams: TravelParams = travelParams
        if (multicity) {
            when {
                // A multicity link without any valid sector produces no navigation at all.
                travelParamsSector.isEmpty() -> return null
                else -> {
                    finalTravelParams = finalTravelParams.copy(searchType = SearchType.MULTICITY, sectors = travelParamsSector.toList())
                }
            }
        }
        if (nomad) {
            when {
                // Nomad with fewer than three sectors opens an empty form preset to NOMAD and
                // ignores "target" and every other parameter.
                travelParamsSector.isEmpty() -> return createTravelFormNavigable(type = SearchType.NOMAD, source = parameters.getSource())
                else -> {
                    finalTravelParams = finalTravelParams.copy(searchType = SearchType.NOMAD, sectors = travelParamsSector.toList())
                }
            }
        }

        Timber.d("parseLink(): after parsing travelParams: %s", finalTravelParams)
        // A missing "target" makes the nullable equals return false, so the results screen is the
        // default. The form gets the parsed params only when a form key is present; otherwise it
        // is passed null.
        return if (parameters["target"].equals("form", ignoreCase = true)) {
            createTravelFormNavigable(finalTravelParams.takeIf { parameters.getHasFormParameters() }, source = parameters.getSource())
        } else {
            createTravelResultsNavigable(finalTravelParams, source = parameters.getSource())
        }
    }

    /**
     * Only "true" (any case) in fromQuickAction gives QUICK_ACTION; a missing or other value gives
     * DEEPLINK.
     */
    private fun Map<String, String>.getSource(): Source = if (isQuickAction()) Source.QUICK_ACTION else Source.DEEPLINK

    private fun Map<String, String>.isQuickAction(): Boolean = get("fromQuickAction")?.toBoolean() ?: false

    /**
     * Checks only whether a key is present, so an empty value still counts. "bags" counts here
     * although no branch of the parameter loop reads it.
     */
    private fun Map<String, String>.getHasFormParameters(): Boolean {
        return listOf(
                "from",
                "origin",
                "to",
                "destination",
                "departure",
                "return",
                "passengers",
                "adults",
                "children",
                "infants",
                "bags",
                "multicity",
                "nomad",
        ).any {
            keys.contains(it)
        }
    }

    /**
     * The navigation contract is fetched from Koin on each call, so it must be registered before
     * any link is parsed.
     */
    private fun createTravelResultsNavigable(travelParams: TravelParams, source: Source) =
            KoinJavaComponent.get<INativeResultsNavContracts>(INativeResultsNavContracts::class.java).createResultsNavigable(
                    TravelResultsViewModel.Arguments(
                            source,
                            travelParams,
                            openedFromDeeplink = true
                    ).toNativeResultsArguments()
            )

    /**
     * Callers pass either parsed params or just a search type; both default to null.
     */
    private fun createTravelFormNavigable(travelParams: TravelParams? = null, type: SearchType? = null, source: Source = Source.DEEPLINK) =
            ActivityNavigable(
                    TabNavigationActivity::class.java,
                    createArgumentsMap(
                            TabNavigationViewModel.Arguments(
                                    TabNavigationViewModel.TargetScreen.SEARCH,
                                    SearchViewModel.Arguments(SearchViewModel.SearchMode.TRAVEL, travelParams, searchType = type, source = source)
                            )
                    )
            )

    /**
     * Each comma-separated label may resolve to several places (radius forms), and all of them are
     * added. An unresolved departure label becomes the engine's nearest place, e.g. "a,b" with "b"
     * unknown adds a's place plus the nearest place.
     */
    private fun applyFromParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            val labels = value.split(",")
            val from = ArrayList<TravelPlace>()
            labels.forEach { label ->
                val travelPlaces: List<TravelPlace> = label.getTravelPlaces(true)
                from.addAll(travelPlaces)
            }
            it.addDepartureTravelPlaces(from)
        }
    }

    /**
     * Same as departure, except an unresolved label becomes the "anywhere" place.
     */
    private fun applyToParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            val labels = value.split(",")
            val arrival = ArrayList<TravelPlace>()
            labels.forEach { label ->
                val travelPlaces = label.getTravelPlaces(false)
                arrival.addAll(travelPlaces)
            }
            it.addArrivalTravelPlaces(arrival)
        }
    }

    /**
     * Accepts a start_end range, a single date, or two dates joined by hyphens. Any other shape
     * leaves the form unchanged. Each date may be year-first or day-first.
     */
    private fun applyDepartureParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            val departureSplitSlashes = value.split("_")
            // A value without "_" splits into one element, so this branch needs exactly one
            // underscore.
            if (departureSplitSlashes.size == 2) {
                // example: 2018-02-15_2018-02-20
                it.dateFrom = departureSplitSlashes[0].split("-").toBeSearchFormDate()
                it.dateTo = departureSplitSlashes[1].split("-").toBeSearchFormDate()
            } else {
                val departureSplitHyphens = value.split("-")
                when (departureSplitHyphens.size) {
                    3 -> {
                        // example: 2018-03-28
                        it.dateFrom = departureSplitHyphens.toBeSearchFormDate()
                    }
                    6 -> {
                        // example: 2018-03-28-2018-03-31
                        it.dateFrom = departureSplitHyphens.take(3).toBeSearchFormDate()
                        it.dateTo = departureSplitHyphens.takeLast(3).toBeSearchFormDate()
                    }
                }
            }
        }
    }

    /**
     * Mirrors applyDepartureParameter, but a two-part value sets the days-in-destination range as
     * raw strings, with no numeric check.
     */
    private fun applyReturnParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            val returnSplitSlashes = value.split("_")
            if (returnSplitSlashes.size == 2) {
                // example: 2018-02-15_2018-02-20
                it.returnFrom = returnSplitSlashes[0].split("-").toBeSearchFormDate()
                it.returnTo = returnSplitSlashes[1].split("-").toBeSearchFormDate()
            } else {
                val returnSplitHyphens = value.split("-")
                when (returnSplitHyphens.size) {
                    2 -> {
                        // example: 1-4
                        it.daysInDestinationFrom = returnSplitHyphens[0]
                        it.daysInDestinationTo = returnSplitHyphens[1]
                    }
                    3 -> {
                        // example: 2018-03-28
                        it.returnFrom = returnSplitHyphens.toBeSearchFormDate()
                    }
                    6 -> {
                        // example: 2018-03-28-2018-03-31
                        it.returnFrom = returnSplitHyphens.take(3).toBeSearchFormDate()
                        it.returnTo = returnSplitHyphens.takeLast(3).toBeSearchFormDate()
                    }
                }
            }
        }
    }

    /**
     * Only the first resolved place is used; an unknown id still adds the "anywhere" place as
     * arrival.
     */
    private fun applyCityIdParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let { beSearchForm ->
            value.getTravelPlaces(false).firstOrNull()?.let { beSearchForm.addArrivalTravelPlace(it) }
        }
    }

    /**
     * Behaves exactly like applyCityIdParameter: the value is resolved as an arrival place.
     */
    private fun applyIataParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let { beSearchForm ->
            value.getTravelPlaces(false).firstOrNull()?.let { beSearchForm.addArrivalTravelPlace(it) }
        }
    }

    private fun applyDateParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            try {
                // "2018-03-28" becomes "28/3/2018" and is parsed as the centre of a ±3-day window:
                // dateFrom 25/3/2018, dateTo 31/3/2018. Any shape other than three parts yields
                // "", which fails parsing and is only logged.
                val date = DateTimeFormat.forPattern("dd/MM/yyyy").parseLocalDate(value.split("-").toBeSearchFormDate())
                it.dateFrom = date.minusDays(3).toBeSearchFormDate()
                it.dateTo = date.plusDays(3).toBeSearchFormDate()
            } catch (exception: IllegalArgumentException) {
                Timber.w(exception, "Unable to parse date $value.")
            }
        }
    }

    /**
     * Passenger counts are stored as the raw strings from the link, with no validation.
     */
    private fun applyAdultsParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let { beSearchForm -> beSearchForm.adults = value }
    }

    private fun applyChildrenParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let { beSearchForm -> beSearchForm.children = value }
    }

    private fun applyInfantsParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let { beSearchForm -> beSearchForm.infants = value }
    }

    /**
     * Expects "<cabin>-<mix>". An unknown cabin or a wrong part count leaves both fields unset.
     * Mixing is added only when the second part is "true" in any case.
     */
    private fun applyCabinClassParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            val cabinClass = value.split("-")
            if (cabinClass.size == 2) {
                val cabins = CabinClass.fromDeeplinkRepresentation(cabinClass[0])
                if (cabins != null) {
                    it.selected_cabins = cabins.searchBeRepresentation
                    if (cabinClass[1].toBoolean()) {
                        it.mix_with_cabins = cabins.searchBeMixedClassesRepresentation
                    }
                }
            }
        }
    }

    private fun applyCurrencyParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            it.currency = value
        }
    }

    private fun applyPriceMinParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            it.min_price = value
        }
    }

    private fun applyPriceMaxParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            it.max_price = value
        }
    }

    /**
     * A non-integer value is ignored and the form field keeps its previous value.
     */
    private fun applyStopNumberParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            value.toIntOrNull()?.let { stopNumber -> it.maxstopovers = stopNumber }
        }
    }

    private fun applyStopDurationMinParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            it.stopoverfrom = value
        }
    }

    private fun applyStopDurationMaxParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            it.stopoverto = value
        }
    }

    private fun applyFlightDurationMaxParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        // flightDurationMax is clamped to 1..60
        beSearchForms.firstOrNull()?.let {
            // A non-integer value is skipped. For example, 90 is stored as 60, while 0 or
            // negatives are stored as 1.
            value.toIntOrNull()?.let { flightDurationMax ->
                it.maxFlyDuration = flightDurationMax.coerceIn(1..60)
            }
        }
    }

    private fun applyDaysInWeekParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let { it.flyDays = value }
    }

    /**
     * Expects "departure-<from>-<to>" or "arrival-<from>-<to>". Parts after the third are ignored,
     * as is any other first word.
     */
    private fun applyDayTimesParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            val dayTimes = value.split("-")
            if (dayTimes.size >= 3) {
                when (dayTimes[0]) {
                    "departure" -> {
                        it.dtimefrom = dayTimes[1]
                        it.dtimeto = dayTimes[2]
                    }
                    "arrival" -> {
                        it.atimefrom = dayTimes[1]
                        it.atimeto = dayTimes[2]
                    }
                }
            }
        }
    }

    private fun applyReturnFromDifferentAirportParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        // Only "true" in any case maps through toInt as true; any other text, including "1", is
        // false.
        beSearchForms.firstOrNull()?.let { it.returnFromDifferentAirport = value.toBoolean().toInt() }
    }

    private fun applyReturnToDifferentAirportParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let { it.returnToDifferentAirport = value.toBoolean().toInt() }
    }

    private fun applyConnectionOnDifferentAirportParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let { it.connectionsOnDifferentAirport = value.toBoolean().toInt() }
    }

    /**
     * One to five ";"-separated sectors are accepted; six or more discard the whole value. Each
     * sector is "~"-separated. An empty value still splits to one empty part and yields a sector
     * built from "".
     */
    private fun applyMulticityParameter(
            travelParamsSector: MutableList<TravelParamsSector>,
            value: String
    ) {
        value.split(";").let { sectorsString ->
            when (sectorsString.size) {
                in 1..5 -> {
                    sectorsString.forEach { sectorString ->
                        sectorString.split("~").let { subParameters ->
                            when (subParameters.size) {
                                // A lone origin makes a one-way sector to anywhere, departing in
                                // the default date range from now.
                                1 -> TravelParamsSector(
                                        fromPlaces = TravelPlaces(subParameters[0].getTravelPlaces(true)),
                                        toPlaces = TravelPlaces(TravelPlace.Default.newInstanceAnywhere()),
                                        departureStatus = TravelStatus.defaultDateRange(clock.nowLocalDateTime()),
                                        returnStatus = TravelStatus.anytime()
                                )
                                2 -> {
                                    // A blank origin drops this sector. Departure starts from the
                                    // last date of the previous sector, so later sectors follow
                                    // earlier ones; the first sector falls back to the default
                                    // range.
                                    if (subParameters[0].isNotBlank()) TravelParamsSector(
                                            fromPlaces = TravelPlaces(subParameters[0].getTravelPlaces(true)),
                                            toPlaces = TravelPlaces(subParameters[1].getTravelPlaces(false)),
                                            // derived from the departure date of the previous sector
                                            departureStatus = travelParamsSector.lastOrNull()?.departureStatus?.dates?.let {
                                                TravelStatus.date(DateRange.newDefaultInstanceMultiCity(it.lastDate))
                                            } ?: TravelStatus.defaultDateRange(clock.nowLocalDateTime()),
                                            returnStatus = TravelStatus.anytime()
                                    ) else null
                                }
                                // An explicit date is required: if it cannot be parsed,
                                // return@forEach skips only this sector. A blank origin or
                                // destination also drops it, as does a sector with four or more
                                // parts.
                                3 -> {
                                    if (subParameters[0].isNotBlank() && subParameters[1].isNotBlank()) {
                                        TravelParamsSector(
                                                fromPlaces = TravelPlaces(subParameters[0].getTravelPlaces(true)),
                                                toPlaces = TravelPlaces(subParameters[1].getTravelPlaces(false)),
                                                departureStatus = subParameters[2].toTravelStatusOrNull()
                                                        ?: return@forEach,
                                                returnStatus = TravelStatus.anytime()
                                        )
                                    } else null
                                }
                                else -> null
                            }?.let { travelPlaceSector -> travelParamsSector.add(travelPlaceSector) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Part one is the origin. Part two is the first stop, or all hyphens/empty to mean the origin
     * again. Each further part is another stop. Fewer than three ";"-parts add nothing, which
     * makes parseLink open an empty nomad form.
     */
    private fun applyNomadParameter(travelParamsSector: MutableList<TravelParamsSector>, value: String) {
        val sectorsString = value.split(";")

        if (sectorsString.size < 3) {
            return
        }

        // Tries the third "~"-part first, then the second. Each is accepted only if it parses to a
        // status that is not anytime, so "anytime", a place label or bad text give null and the
        // caller's default applies.
        val toStatusDefault: (List<String>) -> TravelStatus? = {
            it.getOrNull(2)?.toTravelStatusOrNull().takeIf { status ->
                status?.isAnytime == false
            } ?: it.getOrNull(1)?.toTravelStatusOrNull().takeIf { status ->
                status?.isAnytime == false
            }
        }

        // split always returns at least one element, so index 0 is safe even for an empty part.
        sectorsString[0].split("~").let { subParameters ->
            val from = TravelParamsSector(
                    fromPlaces = TravelPlaces(subParameters[0].getTravelPlaces(true)),
                    departureStatus = toStatusDefault(subParameters)
                            ?: TravelStatus.defaultDateRangePlusSevenDays(clock.nowLocalDateTime())
            )

            travelParamsSector.add(from)
        }

        sectorsString[1].split("~").let { subParameters ->
            val isNomadThereOnly = subParameters[0].all { it == '-' }

            val oneStop = TravelParamsSector(
                    fromPlaces = if (isNomadThereOnly) {
                        TravelPlaces(sectorsString[0].split("~")[0].getTravelPlaces(true))
                    } else {
                        TravelPlaces(subParameters[0].getTravelPlaces(false))
                    },
                    departureStatus = toStatusDefault(subParameters) ?: TravelStatus.anytime()
            )

            travelParamsSector.add(oneStop)
        }

        (2 until sectorsString.size).forEach {
            sectorsString[it].split("~").let { subParameters ->
                val moreStops = TravelParamsSector(
                        fromPlaces = TravelPlaces(subParameters[0].getTravelPlaces(false)),
                        departureStatus = toStatusDefault(subParameters) ?: TravelStatus.defaultNomadStopoverTimeOfStay()
                )
                // Each extra stop is inserted before the stop from part two, which ends up last.
                // With parts [o,s1,s2,s3] the list grows [o,s1] → [o,s2,s1] → [o,s2,s3,s1].
                travelParamsSector.add(it - 1, moreStops)
            }
        }
    }

    private fun applySortByParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            it.sort = value
        }
    }

    private fun applyVehicleTypeParameter(beSearchForms: MutableList<BeSearchForm>, value: String) {
        beSearchForms.firstOrNull()?.let {
            it.vehicle_type = value
        }
    }

    /**
     * A label ending in "km" and containing "-" is a radius search: "id-50km" means cities within
     * 50 km of that place, and "lat-lon-50km" means cities around that point. A negative
     * coordinate adds an extra "-" and breaks the split, e.g. "-33.8-151.2-50km" gives four parts
     * and so "anywhere".
     */
    private fun String.getTravelPlaces(isDeparture: Boolean): List<TravelPlace> {
        fun String.getPlace(): RPlace? {
            // Tries the cache by id first and only then the blocking network lookup.
            var place = placesCache.getPlaceById(this)
            if (place == null) {
                place = localizePlace(this)
            }
            return place
        }

        fun String.getPlaceRadiusTravelPlaces(radius: String): List<TravelPlace> {
            // The radius is converted to metres (50km → 50000.0) and limited to CITY places. The
            // result may be an empty list if no city lies inside it. An unknown centre or bad
            // radius gives "anywhere".
            this.getPlace()?.position?.let { point ->
                radius.removeSuffix("km").toDoubleOrNull()?.let { radiusAsDouble ->
                    return placesCache
                            .getPlacesByIds(
                                    placesCache.getPlacesIdsInRadius(
                                            point,
                                            radiusAsDouble * 1000,
                                            RPlace.PlaceType.CITY
                                    )
                            )
                            .map { TravelPlace.Default.newInstanceFromRPlace(it) }
                }
            }
            return listOf(TravelPlace.Default.newInstanceAnywhere())
        }

        fun getPointRadiusTravelPlaces(latitude: String, longitude: String, radius: String): List<TravelPlace> {
            latitude.toDoubleOrNull()?.let { latitudeAsDouble ->
                longitude.toDoubleOrNull()?.let { longitudeAsDouble ->
                    val point = GeoPoint(latitudeAsDouble, longitudeAsDouble)
                    radius.removeSuffix("km").toDoubleOrNull()?.let { radiusAsDouble ->
                        return placesCache.getPlacesByIds(
                                        placesCache.getPlacesIdsInRadius(
                                                point,
                                                radiusAsDouble * 1000,
                                                RPlace.PlaceType.CITY
                                        )
                                )
                                .map { TravelPlace.Default.newInstanceFromRPlace(it) }
                    }
                }
            }
            return listOf(TravelPlace.Default.newInstanceAnywhere())
        }

        return if (this.contains("-") && this.endsWith("km")) {
            val splitRadius = this.split("-")
            when (splitRadius.size) {
                2 -> splitRadius[0].getPlaceRadiusTravelPlaces(splitRadius[1])
                3 -> getPointRadiusTravelPlaces(splitRadius[0], splitRadius[1], splitRadius[2])
                else -> listOf(TravelPlace.Default.newInstanceAnywhere())
            }
        } else {
            val place = this.getPlace()
            var travelPlace = place?.let { TravelPlace.Default.newInstanceFromRPlace(it) }
            if (travelPlace == null) {
                // An unresolved departure uses the engine's nearest place, so a departure is never
                // "anywhere" here, while an arrival is.
                travelPlace = if (isDeparture) TravelPlace.Default.newInstanceFromRPlace(initEngine.nearestPlace)
                else TravelPlace.Default.newInstanceAnywhere()
            }
            listOf(travelPlace)
        }
    }

    /**
     * Both lookups call initEngine.localizeSlug; the first adds type=slug. The name lookup is only
     * subscribed if the slug lookup errors, though its Observable is created up front. If both
     * fail, onErrorEmpty plus blockingFirst(null) gives null. The first location's slug must also
     * be in the cache, or the result is null.
     */
    private fun localizePlace(query: String): RPlace? {
        fun localizePlaceSlug(query: String): Observable<PlacesResponse> {
            val params = mapOf(
                "term" to query,
                "type" to "slug",
                "locale" to localesHelper.locationsApiLocaleCode
            )
            return initEngine.localizeSlug(params)
        }

        fun localizePlaceName(query: String): Observable<PlacesResponse> {
            val params = mapOf(
                "term" to query,
                "locale" to localesHelper.locationsApiLocaleCode
            )
            return initEngine.localizeSlug(params)
        }
        return localizePlaceSlug(query)
                .onErrorResumeNext(localizePlaceName(query))
                .onErrorEmpty()
                .blockingFirst(null)?.locations
                ?.firstOrNull()?.let {
                    placesCache.getPlaceBySlug(it.slug)
                }
    }

    /**
     * Fields are not zero-padded, e.g. 28 March 2018 becomes "28/3/2018".
     */
    private fun LocalDate.toBeSearchFormDate(): String = "$dayOfMonth/$monthOfYear/$year"

    /**
     * A four-character first part marks year-first input: ["2018","03","28"] → "28/03/2018", while
     * ["28","03","2018"] keeps its order. Any other part count gives "", which every date parser
     * here rejects.
     */
    private fun List<String>.toBeSearchFormDate(): String {
        return if (size != 3) ""
        else if (get(0).length == 4) "${get(2)}/${get(1)}/${get(0)}"
        else "${get(0)}/${get(1)}/${get(2)}"
    }

    @Suppress("ReturnCount")
    private fun String.toTravelStatusOrNull(): TravelStatus? {
        // Range with "_", all-empty parts meaning anytime, "a-b" as a stay length in days, one
        // date, or two hyphen-joined dates; anything else is null.
        val formatterDef = DateTimeFormat.forPattern("dd/MM/yyyy")
        try {
            this.split("_").let { subParameters ->
                return when (subParameters.size) {
                    2 -> {
                        TravelStatus(
                                DateRange(formatterDef.parseMillis(subParameters[0].split("-").toBeSearchFormDate()), formatterDef.parseMillis(subParameters[1].split("-").toBeSearchFormDate())))
                    }
                    else -> {
                        this.split("-").let { splitHyphens ->
                            when (splitHyphens.all { it.isEmpty() }) {
                                true -> {
                                    TravelStatus.anytime()
                                }
                                else -> when (splitHyphens.size) {
                                    2 -> {
                                        // A non-numeric part throws NumberFormatException, which
                                        // is an IllegalArgumentException, so the catch below turns
                                        // it into null.
                                        TravelStatus.timeOfStay(splitHyphens[0].toInt(), splitHyphens[1].toInt())
                                    }
                                    3 -> {
                                        TravelStatus(DateRange(formatterDef.parseMillis(splitHyphens.toBeSearchFormDate())))
                                    }
                                    6 -> {
                                        TravelStatus(
                                                DateRange(formatterDef.parseMillis(splitHyphens.take(3).toBeSearchFormDate()), formatterDef.parseMillis(splitHyphens.takeLast(3).toBeSearchFormDate())))
                                    }
                                    else -> null
                                }
                            }
                        }
                    }
                }
            }
        } catch (exception: IllegalArgumentException) {
            // unparseable value yields no status
        }
        return null
    }
}
