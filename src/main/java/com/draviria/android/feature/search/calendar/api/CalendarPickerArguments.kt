/*
 * Carries the inputs a calendar picker needs: the calendar kind, the trip being edited, which
 * sector of it, where that sector sits in the trip, the caller, and the current departure and
 * return choices. The companion factories build it for each caller. Travel reads the statuses from
 * one sector of a real TravelParams. OneWayOffer, Cars, Rooms and createWithDefaults use sector 0
 * and an empty TravelParams(), and mark that sector as both the departure and the final
 * destination. calendarSectionType derives the section to show from the requested section and the
 * two statuses.
 */
package com.draviria.android.feature.search.calendar.api

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.utils.PersistentData

/**
 * sectionType is private, so outside code reads calendarSectionType, which may override it.
 */
data class CalendarPickerArguments(
    val calendarType: CalendarType,
    val travelParams: TravelParams,
    val sectorIndex: Int,
    val isDepartureDestination: Boolean,
    val isFinalDestination: Boolean,
    val source: ICalendarNavContracts.Source,
    val departureStatus: CalendarTravelStatus,
    val returnStatus: CalendarTravelStatus? = null,
    private val sectionType: CalendarSectionType = CalendarSectionType.DEPARTURE

) : PersistentData {

    /**
     * For example, Anytime on both legs yields DEPARTURE even when RETURN was requested. A null
     * returnStatus never triggers the override because of the == true check.
     */
    val calendarSectionType: CalendarSectionType
        get() {
            // When both legs are Anytime, the departure section is used instead of the requested one.
            if (departureStatus.isAnytime() && returnStatus?.isAnytime() == true) {
                return CalendarSectionType.DEPARTURE
            }

            return sectionType
        }

    companion object {

        /**
         * Starts with departure NotSet and no return, and uses the OneWayOffer source.
         */
        fun OneWayOffer(travelParams: TravelParams) = CalendarPickerArguments(
            calendarType = CalendarType.ONE_WAY,
            travelParams = travelParams,
            sectorIndex = 0,
            isDepartureDestination = true,
            isFinalDestination = true,
            source = ICalendarNavContracts.Source.OneWayOffer,
            departureStatus = CalendarTravelStatus.NotSet,
        )

        fun Travel(
            travelParams: TravelParams,
            sectorIndex: Int,
            source: ICalendarNavContracts.Source,
            sectionType: CalendarSectionType
        ): CalendarPickerArguments {
            // An index outside travelParams.sectors fails here with an out-of-bounds exception.
            val sector = travelParams.sectors[sectorIndex]
            // With three sectors, index 2 is final and index 0 is the departure destination; a
            // single sector is both.
            val isFinalDestination = sectorIndex == travelParams.sectors.lastIndex

            return CalendarPickerArguments(
                calendarType = CalendarType.from(travelParams.travelType),
                travelParams = travelParams,
                sectorIndex = sectorIndex,
                isDepartureDestination = sectorIndex == 0,
                isFinalDestination = isFinalDestination,
                source = source,
                departureStatus = sector.departureStatus.toCalendarTravelStatus(),
                returnStatus = sector.returnStatus?.toCalendarTravelStatus(),
                sectionType = sectionType
            )
        }

        /**
         * Cars and Rooms differ only in calendarType and source. Neither takes a trip, so
         * travelParams is a fresh TravelParams().
         */
        fun Cars(departureStatus: CalendarTravelStatus, returnStatus: CalendarTravelStatus?) =
            CalendarPickerArguments(
                calendarType = CalendarType.CAR,
                travelParams = TravelParams(),
                sectorIndex = 0,
                isDepartureDestination = true,
                isFinalDestination = true,
                departureStatus = departureStatus,
                returnStatus = returnStatus,
                source = ICalendarNavContracts.Source.Cars,
            )

        fun Rooms(departureStatus: CalendarTravelStatus, returnStatus: CalendarTravelStatus?) =
            CalendarPickerArguments(
                calendarType = CalendarType.ROOM,
                travelParams = TravelParams(),
                sectorIndex = 0,
                isDepartureDestination = true,
                isFinalDestination = true,
                departureStatus = departureStatus,
                returnStatus = returnStatus,
                source = ICalendarNavContracts.Source.Rooms,
            )

        /**
         * Uses the Travel source with an empty TravelParams() and sector 0; calendarType comes
         * from the caller.
         */
        fun createWithDefaults(
            calendarType: CalendarType,
            departureStatus: CalendarTravelStatus,
            returnStatus: CalendarTravelStatus? = null
        ) = CalendarPickerArguments(
            calendarType = calendarType,
            travelParams = TravelParams(),
            sectorIndex = 0,
            isDepartureDestination = true,
            isFinalDestination = true,
            departureStatus = departureStatus,
            returnStatus = returnStatus,
            source = ICalendarNavContracts.Source.Travel
        )
    }
}
