/*
 * Turns a TravelParams search into the visual model the travel form shows, with one builder for
 * each search type. One-way and return read only the first sector; multicity adds one segment per
 * sector; nomad maps the first sector to the departure, the last to the final destination and any
 * in between to stopovers. All builders share helpers that format places, dates, stay lengths and
 * passenger counts, taking strings and colors from ResourcesHelper and dates from UnitsHelper.
 * Text that means "anywhere" or "anytime", or an empty place, gets the secondary color; other text
 * gets the headline color.
 */
package com.draviria.android.search.travelform.viewmodel

import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.extension.setGeoPoint
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.skypicker.main.R
import com.evtevia.skypicker.extension.dropFirstAndLast
import com.evtevia.skypicker.model.init.GeoPoint

class TravelVisualFactory(
    private val resources: ResourcesHelper,
    private val deviceHelper: DeviceHelper,
    private val unitsHelper: UnitsHelper
) {

    /**
     * Read once on first use. Besides being shown as text, the builders compare formatted status
     * text against this value to pick the secondary color.
     */
    private val localizedAnytime by lazy { resources.getString(R.string.form_search_anytime) }

    private val localizedAnywhere by lazy { resources.getString(R.string.form_search_anywhere) }

    /**
     * The when is exhaustive over SearchType, so a new type fails to compile until it gets a
     * branch. initialTravelParams and closeButtonVisible only affect the one-way and return
     * visuals.
     */
    fun create(
        travelParams: TravelParams,
        initialTravelParams: TravelParams,
        closeButtonVisible: Boolean
    ): ITravelVisual {
        return when (travelParams.searchType) {
            SearchType.ONE_WAY -> createOneWay(travelParams, closeButtonVisible, initialTravelParams)
            SearchType.RETURN -> createReturn(travelParams, closeButtonVisible, initialTravelParams)
            SearchType.MULTICITY -> createMultiCity(travelParams)
            SearchType.NOMAD -> createNomad(travelParams)
        }
    }

    private fun createOneWay(travelParams: TravelParams, closeButtonVisible: Boolean, initialTravelParams: TravelParams): OneWayTravelVisual {
        // sectors must not be empty, because first() throws NoSuchElementException. Any sectors
        // after the first are ignored for one-way.
        val sector = travelParams.sectors.first()
        val toText = getToPlacesString(sector.toPlaces)
        val departureText = getStringStatus(sector.departureStatus)
        val searchButtonText = getCabinClassString(travelParams)
        val passengersText = getPassengersCountString(travelParams)
        val bagsText = travelParams.bagsCount.toString()
        val fromText = getFromPlacesString(sector.fromPlaces)
        // Colors are chosen by comparing the finished text with the localized constants, so these
        // comparisons must run after the texts are built.
        val toTextColor = getTextColor(toText == localizedAnywhere)
        val departureTextColor = getTextColor(departureText == localizedAnytime)
        val swapVisible = isSwitchButtonVisible(sector)
        // The same close flag fills two consecutive constructor slots below.
        val closeVisible = isCloseButtonVisible(closeButtonVisible)
        val searchVisible = isSearchButtonVisible(travelParams, closeButtonVisible, initialTravelParams)
        return OneWayTravelVisual(
            searchButtonText,
            passengersText,
            bagsText,
            fromText,
            toText,
            toTextColor,
            departureTextColor,
            departureText,
            swapVisible,
            closeVisible,
            closeVisible,
            searchVisible
        )
    }

    /**
     * Return uses the same single sector as one-way and adds that sector's returnStatus, which has
     * its own anytime color check.
     */
    private fun createReturn(travelParams: TravelParams, closeButtonVisible: Boolean, initialTravelParams: TravelParams): ReturnTravelVisual {
        val sector = travelParams.sectors.first()
        val toText = getToPlacesString(sector.toPlaces)
        val departureText = getStringStatus(sector.departureStatus)
        val returnText = getStringStatus(sector.returnStatus)
        val searchButtonText = getCabinClassString(travelParams)
        val passengersText = getPassengersCountString(travelParams)
        val bagsText = travelParams.bagsCount.toString()
        val fromText = getFromPlacesString(sector.fromPlaces)
        val toTextColor = getTextColor(toText == localizedAnywhere)
        val departureTextColor = getTextColor(departureText == localizedAnytime)
        val returnTextColor = getTextColor(returnText == localizedAnytime)
        val swapVisible = isSwitchButtonVisible(sector)
        val closeVisible = isCloseButtonVisible(closeButtonVisible)
        val searchVisible = isSearchButtonVisible(travelParams, closeButtonVisible, initialTravelParams)
        return ReturnTravelVisual(
            searchButtonText,
            passengersText,
            bagsText,
            fromText,
            toText,
            departureText,
            returnText,
            toTextColor,
            departureTextColor,
            returnTextColor,
            swapVisible,
            closeVisible,
            closeVisible,
            searchVisible
        )
    }

    private fun createMultiCity(travelParams: TravelParams): MultiCityTravelVisual {
        // Cabin class is left empty for multicity, matching getCabinClassString.
        val visual = MultiCityTravelVisual(
            "",
            getPassengersCountString(travelParams),
            travelParams.bagsCount.toString()
        )
        travelParams.sectors.forEach {
            // Passing visual.size as the position appends each segment at the end, so segments
            // keep sector order. An empty sector list gives a visual with no segments.
            visual.addSegment(createMultiCitySegment(it), visual.size)
        }

        return visual
    }

    private fun createNomad(travelParams: TravelParams): NomadTravelVisual {
        // With a single sector, first() and last() are the same sector, so departure and
        // destination are built from it. Example: with four sectors, sector 0 is the departure,
        // sectors 1 and 2 are stopovers, and sector 3 is the destination.
        val departurePlace = travelParams.sectors.first()
        val destinationPlace = travelParams.sectors.last()
        val visual = NomadTravelVisual(
            "",
            getPassengersCountString(travelParams),
            "",
            createNomadDeparture(departurePlace),
            createNomadDestination(destinationPlace),
            createNomadCards(deviceHelper.isLowRamDevice())
        )

        // One- and two-sector lists have no middle sectors, so they skip stopovers entirely.
        if (travelParams.sectors.size > 2) {
            travelParams.sectors.dropFirstAndLast().forEach {
                val stopover = createNomadStopover(it)
                visual.addStopover(stopover)
            }
        }

        return visual
    }

    /**
     * Public so a single segment can be built from one sector without rebuilding the whole
     * multicity visual.
     */
    fun createMultiCitySegment(sector: TravelParamsSector): MulticitySegmentVisual {
        val toText = getToPlacesString(sector.toPlaces)
        val departureText = getStringStatus(sector.departureStatus)
        return MulticitySegmentVisual(
            getFromPlacesString(sector.fromPlaces),
            toText,
            departureText,
            getTextColor(toText == localizedAnywhere)
        )
    }

    private fun createNomadDeparture(sector: TravelParamsSector): NomadDepartureVisual {
        val (placeText, placeTextColor) = getFormattedPlaces(sector.fromPlaces)
        // The status color is discarded here, and the departure is always built with false as its
        // last argument.
        val (statusText, _) = getFormattedStatus(sector.departureStatus)
        return NomadDepartureVisual(placeText, placeTextColor, statusText, false)
    }

    private fun createNomadStopover(sector: TravelParamsSector): NomadStopoverVisual {
        val (placeText, placeTextColor) = getFormattedPlaces(sector.fromPlaces)
        val (statusText, _) = getFormattedStatus(sector.departureStatus)
        // A stopover can be removed only once it has at least one place chosen.
        val isRemovable = sector.fromPlaces.items.isNotEmpty()
        return NomadStopoverVisual(placeText, placeTextColor, statusText, isRemovable)
    }

    private fun createNomadDestination(sector: TravelParamsSector): NomadFinalDestinationVisual {
        // The destination reads the last sector's fromPlaces and departureStatus, not its
        // toPlaces. Unlike departure and stopover, it keeps the status color.
        val (placeText, placeTextColor) = getFormattedPlaces(sector.fromPlaces)
        val (statusText, statusTextColor) = getFormattedStatus(sector.departureStatus)
        return NomadFinalDestinationVisual(placeText, placeTextColor, statusText, statusTextColor)
    }

    /**
     * On low-RAM devices each region card uses its _low drawable. The list order is NomadInfo
     * first, then the five regions in the order built here.
     */
    private fun createNomadCards(isLowRam: Boolean): NomadCardsVisual {
        val europe = Europe(
            if (isLowRam) R.drawable.nomad_eurotrip_low else R.drawable.nomad_eurotrip,
            R.string.mobile_search_nomad_carousel_header_eurotrip,
            R.string.mobile_search_nomad_carousel_text_eurotrip,
            "Europe"
        )
        val asia = Asia(
            if (isLowRam) R.drawable.nomad_asia_low else R.drawable.nomad_asia,
            R.string.mobile_search_nomad_carousel_header_asia,
            R.string.mobile_search_nomad_carousel_text_asia,
            "Asia"
        )
        val northAmerica = NorthAmerica(
            if (isLowRam) R.drawable.nomad_north_america_low else R.drawable.nomad_north_america,
            R.string.mobile_search_nomad_carousel_header_north_america,
            R.string.mobile_search_nomad_carousel_text_north_america,
            "North America"
        )
        val southAmerica = SouthAmerica(
            if (isLowRam) R.drawable.nomad_south_america_low else R.drawable.nomad_south_america,
            R.string.mobile_search_nomad_carousel_header_south_america,
            R.string.mobile_search_nomad_carousel_text_south_america,
            "South America"
        )
        val australia = Australia(
            if (isLowRam) R.drawable.nomad_australia_low else R.drawable.nomad_australia,
            R.string.mobile_search_nomad_carousel_header_australia,
            R.string.mobile_search_nomad_carousel_text_australia,
            "Australia"
        )

        return NomadCardsVisual(listOf(NomadInfo, europe, asia, northAmerica, southAmerica, australia))
    }

    /**
     * Only one-way and return show the cabin class description; the other types get an empty
     * string.
     */
    private fun getCabinClassString(travelParams: TravelParams) = when (travelParams.searchType) {

        SearchType.ONE_WAY,
        SearchType.RETURN -> travelParams.cabinClass.getDescription(resources)

        SearchType.MULTICITY,
        SearchType.NOMAD -> ""
    }

    private fun getPassengersCountString(travelParams: TravelParams): String {
        val currentCount = travelParams.passengersCount
        // Example: a count of 1 uses the single-passenger string. A count of 0 or 3 uses the
        // plural format string with that number inserted.
        return if (currentCount == 1) {
            resources.getString(R.string.mobile_search_form_single_passenger)
        } else {
            resources.getString(R.string.mobile_search_form_passengers_count, currentCount)
        }
    }

    /**
     * A null pair gives an empty string.
     */
    private fun getTimeOfStayStatus(tts: Pair<Int, Int>?): String {
        if (tts == null) {
            return ""
        }
        // This (1, 1) check must come before the equal-values branch, or one night would get the
        // plural format. Examples: (3, 3) gives the nights string with 3, and (2, 5) gives the
        // range string with 2 and 5.
        return if (tts.first == 1 && tts.second == 1) {
            resources.getString(R.string.mobile_search_calendar_time_of_stay_night)
        } else if (tts.first == tts.second) {
            resources.getString(R.string.mobile_search_calendar_time_of_stay_nights, tts.first)
        } else {
            resources.getString(R.string.mobile_search_calendar_time_of_stay_range, tts.first, tts.second)
        }
    }

    private fun getDateStatus(dates: DateRange?): String {
        // A null range gives an empty string. A specific range prints one date. Any other range
        // prints as a date interval in UTC.
        return if (dates == null) {
            ""
        } else if (dates.isSpecific) {
            unitsHelper.formatTime(dates.toLocalDateTime(), UnitsHelper.TimeOutput.DATE)
        } else {
            unitsHelper.formatInterval(dates.toIntervalInUtc(), UnitsHelper.TimeOutput.DATE)
        }
    }

    /**
     * Uses joinToString's default ", " separator. No items gives an empty string.
     */
    private fun getFromPlacesString(places: TravelPlaces) = places.items.joinToString { it.name }

    private fun getToPlacesString(places: TravelPlaces) =
        if (places.containAnywhere) {
            localizedAnywhere
        } else {
            getFromPlacesString(places)
        }

    private fun getTextColor(isSecondary: Boolean) =
        if (isSecondary) resources.getColor(R.color.text_color_secondary) else resources.getColor(R.color.text_color_headline)

    /**
     * Swapping is offered only when there is an origin and the destination is not "anywhere".
     */
    private fun isSwitchButtonVisible(sector: TravelParamsSector) = sector.fromPlaces.items.isNotEmpty() && !sector.toPlaces.containAnywhere

    private fun isCloseButtonVisible(closeVisible: Boolean) = closeVisible

    /**
     * When checkChanged is false the button always shows. Otherwise both params get the same empty
     * geo point before the equality check, so a difference only in geo point does not show the
     * button.
     */
    private fun isSearchButtonVisible(travelParams: TravelParams, checkChanged: Boolean, initialTravelParams: TravelParams): Boolean {
        val emptyGeoPoint = GeoPoint.getEmptyInstance()
        return if (checkChanged) travelParams.setGeoPoint(emptyGeoPoint) != initialTravelParams.setGeoPoint(emptyGeoPoint) else true
    }

    fun getFormattedPlaces(places: TravelPlaces): FormattedText {
        // An empty place list shows the placeholder string in the secondary color; otherwise names
        // are joined and shown in the headline color.
        val text = if (places.items.isEmpty())
            resources.getString(R.string.mobile_search_rooms_location_placeholder) else
            places.items.joinToString { it.name }

        val color = getTextColor(places.items.isEmpty())

        return FormattedText(text, color)
    }

    private fun getFormattedStatus(status: TravelStatus?): FormattedText {
        // A null status gives empty text in the headline color. Anytime or not-set statuses get
        // the secondary color.
        val isTextSecondary = status != null && (status.isAnytime || status.isNotSet)
        val text = getStringStatus(status)
        val color = getTextColor(isTextSecondary)

        return FormattedText(text, color)
    }

    /**
     * ANYTIME and NOT_SET both show the anytime string. TIME_TO_STAY formats the tts pair, and
     * SPECIFIC and RANGE format the dates.
     */
    fun getStringStatus(status: TravelStatus?): String = if (status == null) "" else when (status.type) {
        TravelStatus.StatusType.TIME_TO_STAY -> getTimeOfStayStatus(status.tts)
        TravelStatus.StatusType.ANYTIME,
        TravelStatus.StatusType.NOT_SET -> localizedAnytime
        TravelStatus.StatusType.SPECIFIC, TravelStatus.StatusType.RANGE -> getDateStatus(status.dates)
    }

    /**
     * Being a data class, it can be destructured into text and color, as the nomad builders do.
     */
    data class FormattedText(val text: String, val textColor: Int)
}
