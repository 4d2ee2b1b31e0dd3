/*
 * Builds the header visuals for the travel results screen from search data: destination names with
 * transport icons, a passengers, bags and cabin summary, and a status string for the dates. Most
 * flags and the date formatting depend on one A/B switch, isModifyJourneyInResultsEnabled,
 * combined with the search type. When the date path is not taken, the status text comes from
 * TravelVisualFactory. Dates go through UnitsHelper skeletons, and the year or month is dropped
 * when the clock shows the dates fall in the current year or share a month. Private extension
 * properties on TravelParams compute the flags that go into HeaderPassengersBagsVisual.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.CabinClass
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelform.viewmodel.TravelVisualFactory
import com.draviria.android.search.utils.Clock
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toLocalDateTime

class TravelResultHeaderVisualFactory(
    private val abTestConfig: AbTestConfig,
    private val clock: Clock,
    private val resources: ResourcesHelper,
    private val travelVisualFactory: TravelVisualFactory,
    private val unitsHelper: UnitsHelper
) {
    /**
     * Each place becomes a display name, with ANYWHERE turned into the localized text. distinct
     * keeps the first-seen order. For example, a Prague airport, a Prague station and a Vienna
     * airport give "Prague, " with airplane and train icons and "Vienna" with an airplane icon.
     */
    fun createMultiplaceVisual(places: List<TravelPlace>): HeaderMultiplaceVisual {
        val destinationCityName = places.map {
            if (it.type == TravelPlaceType.ANYWHERE) {
                resources.getString(R.string.form_search_anywhere)
            } else {
                it.cityName.value
            }
        }.distinct()
        val destinationVisuals = destinationCityName.mapIndexed { index, cityName ->
            var name = cityName
            // This filter runs before the ", " suffix is added below; appending it first would
            // stop any place from matching. distinctBy keeps one place per transport type.
            val placesGroupedOrdered = places.filter { it.cityName.value == name }.distinctBy { it.type }
            val icons = placesGroupedOrdered.mapNotNull { getTransportIconResource(it) }
            if (index != destinationCityName.lastIndex) name += ", "
            HeaderCityVisual(name, icons)
        }

        return HeaderMultiplaceVisual(destinationVisuals)
    }

    /**
     * The modify button is always false here; isModifyButtonVisible works it out separately.
     */
    fun createHeaderPassengersBagsVisual(travelParams: TravelParams) =
        HeaderPassengersBagsVisual(
            cabinClass = travelParams.cabinClass.getDescription.invoke(resources),
            passengerCount = travelParams.passengersCount.toString(),
            bagsCount = travelParams.bagsCount.toString(),
            isCabinClassVisible = travelParams.isCabinClassVisible,
            isPassengersBagsGroupVisible = travelParams.isPassengersBagsGroupVisible,
            isModifyButtonVisible = false,
            isHeaderDateListenerEnabled = travelParams.isHeaderDateListenerEnabled,
            isHeaderFieldsNewFormat = travelParams.isHeaderFieldsNewFormat
        )

    /**
     * The formatted date path needs four things: the switch is on, the listener is enabled, the
     * status has dates, and the type is SPECIFIC or RANGE. The null check in the condition is what
     * lets the !! below hold.
     */
    fun getStringStatus(status: TravelStatus?, isDateListenerEnabled: Boolean): String =
        if (abTestConfig.isModifyJourneyInResultsEnabled && isDateListenerEnabled && status?.dates != null &&
            listOf(
                TravelStatus.StatusType.SPECIFIC,
                TravelStatus.StatusType.RANGE
            ).contains(status.type)
        ) {
            getDateStatusString(status.dates!!)
        } else {
            travelVisualFactory.getStringStatus(status)
        }

    /**
     * A specific range is shown by its first date alone.
     */
    private fun getDateStatusString(dateRange: DateRange): String = if (dateRange.isSpecific) {
        formatSpecificDate(dateRange.firstDate)
    } else {
        formatDateRange(dateRange)
    }

    /**
     * Shows the year only when the date's year differs from the clock's current year.
     */
    private fun formatSpecificDate(date: Long): String = if (isDateInCurrentYear(date)) {
        formatDateWithoutYear(date)
    } else {
        formatDateWithYear(date)
    }

    private fun formatDateWithoutYear(date: Long) = unitsHelper.formatTimeWithSkeleton(
        date.toLocalDateTime(),
        "dMMM"
    )

    private fun formatDateWithYear(date: Long) = unitsHelper.formatTimeWithSkeleton(
        date.toLocalDateTime(),
        "dMMM yyyy"
    )

    /**
     * The branches run from most to least compact, giving "d — dMMM", "dMMM — dMMM", "dMMM — dMMM
     * yyyy" and "dMMM yyyy — dMMM yyyy". The first match wins, so the order must stay as it is.
     */
    private fun formatDateRange(dateRange: DateRange): String = when {
        // This compares the month number and the year of both dates.
        isDateRangeInCurrentYearAndEqualMonth(dateRange) -> formatDateRangeInCurrentYearAndEqualMonth(dateRange)
        isDateRangeInCurrentYear(dateRange) -> formatDateRangeInCurrentYear(dateRange)
        // Reached when both dates share a year that is not the current one, so only the last date
        // shows the year.
        isDateRangeInEqualYear(dateRange) -> formatDateRangeWithinOneYear(dateRange)
        else -> formatDateRangeWithYear(dateRange)
    }

    /**
     * Checks the month number only; the current-year check it is paired with supplies the
     * same-year condition.
     */
    private fun isDateRangeInOneMonth(dateRange: DateRange) =
        dateRange.firstDate.toLocalDateTime().monthOfYear == dateRange.lastDate.toLocalDateTime().monthOfYear

    private fun isDateRangeInEqualYear(dateRange: DateRange) =
        dateRange.firstDate.toLocalDateTime().year == dateRange.lastDate.toLocalDateTime().year

    private fun isDateRangeInCurrentYearAndEqualMonth(dateRange: DateRange): Boolean =
        isDateRangeInOneMonth(dateRange) && isDateRangeInCurrentYear(dateRange)

    private fun isDateRangeInCurrentYear(dateRange: DateRange): Boolean =
        isDateInCurrentYear(dateRange.firstDate) && isDateInCurrentYear(dateRange.lastDate)

    private fun formatDateRangeInCurrentYearAndEqualMonth(dateRange: DateRange): String =
        "${formatDateWithoutMonth(dateRange.firstDate)} — ${formatDateWithoutYear(dateRange.lastDate)}"

    private fun formatDateRangeInCurrentYear(dateRange: DateRange): String =
        "${formatDateWithoutYear(dateRange.firstDate)} — ${formatDateWithoutYear(dateRange.lastDate)}"

    private fun formatDateRangeWithinOneYear(dateRange: DateRange): String =
        "${formatDateWithoutYear(dateRange.firstDate)} — ${formatDateWithYear(dateRange.lastDate)}"

    private fun formatDateRangeWithYear(dateRange: DateRange): String =
        "${formatDateWithYear(dateRange.firstDate)} — ${formatDateWithYear(dateRange.lastDate)}"

    /**
     * Reads the clock on each call, so a range check reads it twice.
     */
    private fun isDateInCurrentYear(date: Long): Boolean =
        date.toLocalDateTime().year == clock.nowLocalDateTime().year

    private fun formatDateWithoutMonth(date: Long) = unitsHelper.formatTimeWithSkeleton(
        date.toLocalDateTime(),
        "d"
    )

    /**
     * Only airports, stations and bus stations have icons; the null for other types is dropped by
     * mapNotNull.
     */
    private fun getTransportIconResource(place: TravelPlace) =
        when (place.type) {
            TravelPlaceType.AIRPORT -> R.drawable.orbit_icon_airplane_up_small_white
            TravelPlaceType.STATION -> R.drawable.orbit_icon_train_small_white
            TravelPlaceType.BUS_STATION -> R.drawable.orbit_icon_bus_small_white
            else -> null
        }

    /**
     * Shown when the switch is on and the search is MULTICITY, or when the switch is off and the
     * search is not NOMAD; null params give false.
     */
    fun isPriceAlertVisible(travelParams: TravelParams?) = travelParams?.let {
        (isModifyJourneyAndMulticity(it) || isNotModifyJourneyAndIsNotNomad(it))
    } ?: false

    /**
     * Only ONE_WAY and RETURN searches get the button, and only while the switch is on; null
     * params give false.
     */
    fun isModifyButtonVisible(travelParams: TravelParams?) = travelParams?.let {
        abTestConfig.isModifyJourneyInResultsEnabled &&
            listOf(SearchType.ONE_WAY, SearchType.RETURN).contains(it.searchType)
    } ?: false

    /**
     * Economy is never shown, so the cabin label appears only for other classes and only while the
     * switch is on.
     */
    private val TravelParams.isCabinClassVisible
        get() = abTestConfig.isModifyJourneyInResultsEnabled && cabinClass != CabinClass.ECONOMY

    private val TravelParams.isPassengersBagsGroupVisible
        get() = abTestConfig.isModifyJourneyInResultsEnabled && searchType.run {
            listOf(SearchType.ONE_WAY, SearchType.RETURN).contains(this)
        }

    /**
     * The date listener stays on when the switch is off, or for MULTICITY and NOMAD searches.
     */
    private val TravelParams.isHeaderDateListenerEnabled
        get() = !abTestConfig.isModifyJourneyInResultsEnabled ||
            searchType.run {
                listOf(SearchType.MULTICITY, SearchType.NOMAD).contains(this)
            }

    /**
     * The new format therefore means the switch is on and the search is neither MULTICITY nor
     * NOMAD.
     */
    private val TravelParams.isHeaderFieldsNewFormat get() = isHeaderDateListenerEnabled.not()

    private fun isModifyJourneyAndMulticity(travelParams: TravelParams) =
        abTestConfig.isModifyJourneyInResultsEnabled && travelParams.searchType == SearchType.MULTICITY

    private fun isNotModifyJourneyAndIsNotNomad(travelParams: TravelParams) =
        abTestConfig.isModifyJourneyInResultsEnabled.not() && travelParams.searchType != SearchType.NOMAD
}
