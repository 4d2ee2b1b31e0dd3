/*
 * Converts between the app's travel search parameters and a list of backend search forms, with one
 * form per sector, in both directions. fromTravelParams builds the forms through toBeSearchForm,
 * which fills in passengers, per-passenger bag lists, cabins, dates, place ids, filters and sort,
 * and then stamps every form with the lowercased locale and currency. toTravelParams turns every
 * form back into a sector. It takes passengers, bags, sort, filters and cabins only from the first
 * form. Defaults are built around nearestPlace, and "anytime" date windows are computed from the
 * current clock.
 */
package com.draviria.android.search.watchdog.network

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.BagDistributor
import com.draviria.android.search.travelform.model.CabinClass
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelresults.model.TravelParamsFactory
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.realm.RPlace
import org.joda.time.LocalDateTime
import timber.log.Timber
import java.util.Locale

/**
 * nearestPlace serves as the fallback departure place for sectors with no departure list, and as
 * the seed for default parameters when no forms are given.
 */
class BeSearchFormConverter(private val localesHelper: LocalesHelper,
                            private val currencyHelper: ICurrencyHelper,
                            private val unitsHelper: UnitsHelper,
                            private val nearestPlace: RPlace) {

    fun fromTravelParams(travelParams: TravelParams): List<BeSearchForm> {
        val beSearchForm = toBeSearchForm(travelParams)

        beSearchForm.forEach {
            // Lowercasing with Locale.ROOT keeps the codes independent of the device locale; under
            // a Turkish locale, for example, "I" would otherwise lowercase to a dotless i.
            it.locale = localesHelper.getLanguageCode().lowercase(Locale.ROOT)
            it.currency = currencyHelper.selectedCurrencyCode.lowercase(Locale.ROOT)
        }

        return beSearchForm
    }

    fun toTravelParams(beSearchForms: List<BeSearchForm>): TravelParams {
        Timber.d("toTravelParams(): list of beSearchForm: %s", beSearchForms)

        val sectors = ArrayList<TravelParamsSector>()
        beSearchForms.forEach { sectors += toTravelSector(it) }
        // Each form yields exactly one sector, so this fallback triggers only for an empty input
        // list. Past this point firstBeSearchForm is in practice non-null.
        if (sectors.isEmpty()) return TravelParamsFactory.createDefaultTravelParams(nearestPlace)
        val firstBeSearchForm = beSearchForms.firstOrNull()

        val travelFilters = firstBeSearchForm?.filters ?: TravelFilters()
        // The flight type is matched case-insensitively. A null or unknown value is logged and
        // treated as ONE_WAY, and correctSearchType may still replace it below.
        val searchType = when (firstBeSearchForm?.typeFlight?.lowercase(Locale.US)) {
            "oneway" -> SearchType.ONE_WAY
            "return" -> SearchType.RETURN
            "nomad" -> SearchType.NOMAD
            else -> {
                Timber.e("Unexpected type flight.")
                SearchType.ONE_WAY
            }
        }

        // Missing or non-numeric counts fall back to 1 adult, 0 children and 0 infants.
        val adultsCount = firstBeSearchForm?.adults?.toIntOrNull() ?: 1
        val childrenCount = firstBeSearchForm?.children?.toIntOrNull() ?: 0
        val infantCount = firstBeSearchForm?.infants?.toIntOrNull() ?: 0

        // The per-passenger bag lists are summed back into totals, reversing the BagDistributor
        // split: adultHoldBag [1,1] plus childHoldBag [1] gives 3 checked bags. A null list counts
        // as 0.
        val checkedBagsCount = (firstBeSearchForm?.adultHoldBag?.sum() ?: 0) + (firstBeSearchForm?.childHoldBag?.sum() ?: 0)
        val cabinBagsCount = (firstBeSearchForm?.adultHandBag?.sum() ?: 0) + (firstBeSearchForm?.childHandBag?.sum() ?: 0)

        // Both "popular" and "popularity" are accepted, while toBeSearchForm writes "popularity".
        // Unknown or missing values become RECOMMENDED.
        val sortType = when (firstBeSearchForm?.sort?.lowercase(Locale.US)) {
            "price" -> SortType.CHEAPEST
            "duration" -> SortType.SHORTEST
            "popular", "popularity" -> SortType.POPULAR
            "quality" -> SortType.RECOMMENDED
            else -> SortType.RECOMMENDED
        }
        // For non-nomad searches the type comes from the sector shape, not from the stored string.
        // Two or more sectors give MULTICITY. A single sector with a return status gives RETURN,
        // so a form marked "oneway" but carrying inbound times still reads as RETURN. NOMAD is
        // kept unchanged.
        val correctSearchType = when {
            searchType != SearchType.NOMAD -> {
                if (sectors.size > 1) SearchType.MULTICITY
                else if (sectors.size == 1 && sectors.first().returnStatus != null) SearchType.RETURN
                else searchType
            }
            else -> searchType
        }

        // The extension takes a nullable receiver, so a missing first form still yields default
        // cabins.
        val (cabinClass, mixWithCabins) = firstBeSearchForm.convertCabinClasses()

        Timber.d("toTravelParams(): correctSearchType: %s", correctSearchType)

        return TravelParams(correctSearchType, adultsCount, childrenCount, infantCount,
                cabinBagsCount, checkedBagsCount, cabinClass, mixWithCabins, sortType, sectors, travelFilters)
    }

    /**
     * Every form repeats the same passenger counts, bags, cabins, filters and sort. Only the
     * dates, trip type and places differ per sector.
     */
    private fun toBeSearchForm(params: TravelParams): List<BeSearchForm> {
        return mutableListOf<BeSearchForm>().apply {
            params.sectors.forEach { sector ->
                this += BeSearchForm().apply {

                    adults = params.adultsCount.toString()
                    children = params.childrenCount.toString()
                    infants = params.infantsCount.toString()

                    // Totals are split into per-passenger lists for adults and children.
                    // toTravelParams sums these lists back into totals.
                    val checkedBags = BagDistributor.distributeCheckedBags(
                            params.checkedBagsCount, params.adultsCount, params.childrenCount)
                    val cabinBags = BagDistributor.distributeCabinBags(
                            params.cabinBagsCount, params.adultsCount, params.childrenCount)
                    adultHandBag = cabinBags.adultBags
                    adultHoldBag = checkedBags.adultBags
                    childHandBag = cabinBags.childBags
                    childHoldBag = checkedBags.childBags

                    selected_cabins = params.cabinClass.searchBeRepresentation
                    // The mixed cabins are sent as one comma-separated string; a null list leaves
                    // the field null.
                    mix_with_cabins = params.mixWithCabins?.map { it.searchBeRepresentation }?.joinToString(",")
                    // setReturnStatus also decides typeFlight, so the value "return" or "oneway"
                    // depends on each sector's own return status.
                    setDepartureStatus(this, sector.departureStatus, DATE_FORMAT)
                    setReturnStatus(this, sector.returnStatus, DATE_FORMAT)
                    flyFrom = sector.fromPlaces.getPositionsIds()
                    to = sector.toPlaces.getPositionsIds()
                    setFilters(this, params.filters)

                    sort = when (params.sortType()) {
                        SortType.CHEAPEST -> "price"
                        SortType.SHORTEST -> "duration"
                        SortType.POPULAR -> "popularity"
                        else -> "quality"
                    }

                    // These three flags are always sent as "0" on every form.
                    one_per_date = "0"
                    oneforcity = "0"
                    wait_for_refresh = "0"
                }
            }
        }
    }

    /**
     * An empty departure list becomes the nearest place, an empty arrival list becomes "anywhere",
     * and a missing outbound time becomes anytime. A missing inbound time becomes anytime only
     * when typeFlight is exactly "return", compared case-sensitively here. Otherwise it stays
     * null, which toTravelParams reads as a one-way sector.
     */
    private fun toTravelSector(form: BeSearchForm): TravelParamsSector {
        val fromPlaces = form.departureFlightList.let {
            if (it.items.isEmpty()) TravelPlaces(TravelPlace.Default.newInstanceFromRPlace(nearestPlace)) else it
        }
        val toPlaces = form.arrivalFlightList.let {
            if (it.items.isEmpty()) TravelPlaces(TravelPlace.Default.newInstanceAnywhere()) else it
        }
        val outbound = form.outboundFlightTime ?: TravelStatus.anytime()
        val inbound = form.inboundFlightTime.let {
            if (form.typeFlight == "return") {
                if (it == null) {
                    TravelStatus.anytime()
                } else {
                    it
                }
            } else {
                it
            }
        }
        return TravelParamsSector(fromPlaces, toPlaces, outbound, inbound)
    }

    /**
     * A duration range (tts) takes precedence over explicit return dates, and its bounds are
     * truncated with toInt before being written. With neither set, only typeFlight changes.
     */
    private fun setReturnStatus(form: BeSearchForm, returnStatus: TravelStatus?, dateFormat: String) {
        if (returnStatus != null) {
            form.typeFlight = "return"

            val durationInDays = returnStatus.tts
            val returnDates = returnStatus.dates

            when {
                durationInDays != null -> {
                    form.daysInDestinationFrom = durationInDays.first.toInt().toString()
                    form.daysInDestinationTo = durationInDays.second.toInt().toString()
                }

                returnDates != null -> {
                    form.returnFrom = unitsHelper.formatTimeWithPattern(returnDates.firstDate.toLocalDateTime(), dateFormat, Locale.ROOT)
                    form.returnTo = unitsHelper.formatTimeWithPattern(returnDates.lastDate.toLocalDateTime(), dateFormat, Locale.ROOT)
                }
            }
        } else {
            form.typeFlight = "oneway"
        }

        // An ANYTIME return overwrites any return dates with a window from today to six months
        // ahead, formatted with DATE_FORMAT.
        if (returnStatus?.type == TravelStatus.StatusType.ANYTIME) {
            form.returnFrom = unitsHelper.formatTimeWithPattern(LocalDateTime.now(), dateFormat, Locale.ROOT)
            form.returnTo = unitsHelper.formatTimeWithPattern(LocalDateTime.now().plusMonths(6), dateFormat, Locale.ROOT)
        }
    }

    /**
     * A departure with no date range that is not ANYTIME leaves dateFrom and dateTo unset. ANYTIME
     * overrides dates with today through six months ahead.
     */
    private fun setDepartureStatus(form: BeSearchForm, departure: TravelStatus, dateFormat: String) {
        val departureDateRange = departure.dates

        if (departureDateRange != null) {
            val firstDepartureDate = departureDateRange.firstDate.toLocalDateTime()
            val lastDepartureDate = departureDateRange.lastDate.toLocalDateTime()

            form.dateFrom = unitsHelper.formatTimeWithPattern(firstDepartureDate, dateFormat, Locale.ROOT)
            form.dateTo = unitsHelper.formatTimeWithPattern(lastDepartureDate, dateFormat, Locale.ROOT)
        }

        if (departure.type == TravelStatus.StatusType.ANYTIME) {
            form.dateFrom = unitsHelper.formatTimeWithPattern(LocalDateTime.now(), dateFormat, Locale.ROOT)
            form.dateTo = unitsHelper.formatTimeWithPattern(LocalDateTime.now().plusMonths(6), dateFormat, Locale.ROOT)
        }
    }

    private fun setFilters(form: BeSearchForm, filters: TravelFilters) {
        // Filters equal to a fresh TravelFilters send nothing. Otherwise each field is written
        // only when it differs from the value skipped here, and hours are sent as "H:00":
        // departureTimeFrom 6 becomes "6:00".
        if (filters != TravelFilters()) {

            if (filters.vehicleTypes != TravelFilters.Default.VEHICLE_TYPES) {
                form.vehicle_type = filters.vehicleTypes.sorted().joinToString(",")
            }

            val stopoverTimeFrom = filters.stopoverFrom
            if (stopoverTimeFrom != null && stopoverTimeFrom != 0) {
                form.stopoverfrom = "$stopoverTimeFrom:00"
            }
            val stopoverTimeTo = filters.stopoverTo
            if (stopoverTimeTo != null && stopoverTimeTo != 25) {
                form.stopoverto = "$stopoverTimeTo:00"
            }
            // Unlike the hour fields, a null maxFlyDuration or maxStopovers is still assigned, so
            // the form field becomes null; only the values 60 and 3 are skipped.
            if (filters.maxFlyDuration == null || filters.maxFlyDuration != 60) {
                form.maxFlyDuration = filters.maxFlyDuration
            }
            if (filters.maxStopovers == null || filters.maxStopovers != 3) {
                form.maxstopovers = filters.maxStopovers
            }
            if (filters.flyDays != null && filters.flyDays != TravelFilters.Default.FLY_DAYS) {
                form.flyDays = filters.flyDays
            }
            if (filters.departureTimeFrom != 0) {
                form.dtimefrom = "${filters.departureTimeFrom}:00"
            }
            if (filters.departureTimeTo != 24) {
                form.dtimeto = "${filters.departureTimeTo}:00"
            }
            if (filters.arrivalTimeFrom != 0) {
                form.atimefrom = "${filters.arrivalTimeFrom}:00"
            }
            if (filters.arrivalTimeTo != 24) {
                form.atimeto = "${filters.arrivalTimeTo}:00"
            }
            if (filters.returnFlyDays != null && filters.returnFlyDays != TravelFilters.Default.RETURN_FLY_DAYS) {
                form.returnFlyDays = filters.returnFlyDays
            }
            if (filters.returnDepartureTimeFrom != null && filters.returnDepartureTimeFrom != 0) {
                form.returndtimefrom = "${filters.returnDepartureTimeFrom}:00"
            }
            if (filters.returnDepartureTimeTo != null && filters.returnDepartureTimeTo != 24) {
                form.returndtimeto = "${filters.returnDepartureTimeTo}:00"
            }
            if (filters.returnArrivalTimeFrom != null && filters.returnArrivalTimeFrom != 0) {
                form.returnatimefrom = "${filters.returnArrivalTimeFrom}:00"
            }
            if (filters.returnArrivalTimeTo != null && filters.returnArrivalTimeTo != 24) {
                form.returnatimeto = "${filters.returnArrivalTimeTo}:00"
            }

            // Nullable booleans are sent as 1 or 0, and null leaves the form field untouched.
            filters.connectionsOnDifferentAirport?.let {
                form.connectionsOnDifferentAirport = if (it) 1 else 0
            }

            filters.returnFromDifferentAirport?.let {
                form.returnFromDifferentAirport = if (it) 1 else 0
            }

            filters.returnToDifferentAirport?.let {
                form.returnToDifferentAirport = if (it) 1 else 0
            }

            // directFlights is written only when direct flights are requested, so it is set to 1
            // in that case and otherwise left unset.
            if (filters.isDirectFlights()) {
                form.directFlights = if (filters.isDirectFlights()) 1 else 0
            }

            // Price bounds of 0 and 3000 are not sent; any other bound is written as a string.
            if (filters.priceFrom != 0) {
                form.min_price = filters.priceFrom.toString()
            }
            if (filters.priceTo != 3000) {
                form.max_price = filters.priceTo.toString()
            }
        }
    }

    /**
     * Only the first comma-separated entry of selected_cabins picks the cabin class, falling back
     * to the default if it is unrecognized. Unrecognized mix entries are dropped. A null form or
     * null selected_cabins returns both defaults.
     */
    private fun BeSearchForm?.convertCabinClasses(): Pair<CabinClass, List<CabinClass>?> {
        val representation = this?.selected_cabins
        if(representation != null){
            val cabinClass = representation
                    .split(",")
                    .firstOrNull()
                    ?.let { CabinClass.fromBeRepresentation(it) }
                    ?: TravelParams.Default.CABIN_CLASS

            val mixCabinClasses = this.mix_with_cabins
                    ?.split(",")
                    ?.mapNotNull { CabinClass.fromBeRepresentation(it) }

            return Pair(cabinClass, mixCabinClasses)
        }
        return TravelParams.Default.CABIN_CLASS to TravelParams.Default.MIX_WITH_CABINS
    }

    companion object {
        /**
         * Every date sent to the backend uses day/month/year, formatted with Locale.ROOT.
         */
        private const val DATE_FORMAT = "dd/MM/yyyy"
    }
}
