/*
 * Builds analytics event objects for the calendar date picker from the picker state or launch
 * arguments, plus values read from the shared search properties store. There are two families of
 * events. The datepicker events (DateUnchangedEvent, SaveButtonClickedEvent, ScreenDisplayedEvent,
 * TypeClickedEvent) use typed enums and java.time dates. The SearchCalendar* events use string
 * labels, epoch-style millisecond timestamps and a commonProperties bundle. The factory keeps no
 * state of its own: each create call reads the store and the clock at that moment. Elapsed-time
 * fields are therefore only meaningful if the caller creates the event when the user action
 * happens.
 */
package com.draviria.android.feature.search.calendar.impl.tracking

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.CalendarType
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.calendar.api.firstDateOrNull
import com.draviria.android.feature.search.calendar.api.numberOfDays
import com.draviria.android.feature.search.calendar.impl.extension.toDays
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarMode
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerState
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarTypeVisual
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.tracking.event.model.SearchCalendarDateUnchanged
import com.draviria.android.feature.tracking.event.model.SearchCalendarMultiCityDateSet
import com.draviria.android.feature.tracking.event.model.SearchCalendarMultiSectorOptionSelected
import com.draviria.android.feature.tracking.event.model.SearchCalendarMultiSectorTravelDisplayed
import com.draviria.android.feature.tracking.event.model.SearchCalendarNomadDateSet
import com.draviria.android.feature.tracking.event.model.SearchCalendarNonTravelDateSet
import com.draviria.android.feature.tracking.event.model.SearchCalendarNonTravelDisplayed
import com.draviria.android.feature.tracking.event.model.SearchCalendarNonTravelOptionSelected
import com.draviria.android.feature.tracking.event.model.SearchCalendarOneWayDateSet
import com.draviria.android.feature.tracking.event.model.SearchCalendarOneWayOptionSelected
import com.draviria.android.feature.tracking.event.model.SearchCalendarReturnDateSet
import com.draviria.android.feature.tracking.event.model.SearchCalendarReturnOptionSelected
import com.draviria.android.feature.tracking.event.model.SearchCalendarTravelDisplayed
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.extension.getLocalMillis
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.events.search.DateType
import com.draviria.mobile.events.search.datepicker.DateUnchangedEvent
import com.draviria.mobile.events.search.datepicker.SaveButtonClickedEvent
import com.draviria.mobile.events.search.datepicker.ScreenDisplayedEvent
import com.draviria.mobile.events.search.datepicker.TypeClickedEvent
import com.draviria.mobile.events.search.datepicker.Variant

import org.joda.time.Duration
import org.joda.time.Instant
import org.joda.time.LocalDate
import org.joda.time.Seconds

/**
 * Holds only the properties store. Every create method copies the session id and tier values out
 * of it at call time, so an event reflects the store as it was when the event was built.
 */
@Suppress("TooManyFunctions")
internal class CalendarEventFactory(
    private val commonPropertiesStore: ISearchCommonPropertiesStore
) {
    /**
     * Carries no date details, only who and where plus time spent. sectorIndex is passed through
     * unchanged, so callers decide when it is null.
     */
    fun createDateUnchanged(sectorIndex: Int?, state: CalendarPickerState) = DateUnchangedEvent(
        searchSessionId = commonPropertiesStore.searchSessionId,
        approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
        tierMarketing = commonPropertiesStore.tierMarketing,
        sectorIndex = sectorIndex,
        tripType = state.calendarTypeVisual.toTripType(),
        variant = state.source.toVariant(),
        secondsSpentOnPicker = state.getSecondsSpentOnPicker()
    )

    /**
     * Return fields go through whenHasReturn, so they are filled only for CAR, ROOM and RETURN
     * pickers and are null for one-way, multi-city and nomad. Time-of-stay bounds come from
     * whichever status is a TimeOfStay, departure first. departureStartDate is null when the
     * departure status has no first date.
     */
    fun createSaveButtonClicked(sectorIndex: Int?, state: CalendarPickerState) = SaveButtonClickedEvent(
        searchSessionId = commonPropertiesStore.searchSessionId,
        approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
        tierMarketing = commonPropertiesStore.tierMarketing,
        sectorIndex = sectorIndex,
        tripType = state.calendarTypeVisual.toTripType(),
        variant = state.source.toVariant(),
        departureType = state.departureStatus.toDateType(),
        departureStartDate = state.departureStatus.firstDateOrNull()?.toJavaLocalDate(),
        daysFromDepartureStartDate = state.departureStatus.numberOfDays(),
        returnType = state.whenHasReturn { returnStatus ->
            returnStatus.toDateType()
        },
        returnStartDate = state.whenHasReturn { returnStatus ->
            returnStatus.firstDateOrNull()?.toJavaLocalDate()
        },
        daysFromReturnStartDate = state.whenHasReturn { returnStatus ->
            returnStatus.numberOfDays()
        },
        timeOfStayMin = state.whenTimeOfStay { departureStatus -> departureStatus.from },
        timeOfStayMax = state.whenTimeOfStay { departureStatus -> departureStatus.to },
        secondsSpentOnPicker = state.getSecondsSpentOnPicker()
    )

    /**
     * Variant and navigationSource both derive from the same source. Travel and OneWayOffer
     * collapse to the same values in both mappings, so the event cannot tell them apart.
     */
    fun createScreenDisplayed(sectorIndex: Int?, state: CalendarPickerState) = ScreenDisplayedEvent(
        searchSessionId = commonPropertiesStore.searchSessionId,
        approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
        tierMarketing = commonPropertiesStore.tierMarketing,
        sectorIndex = sectorIndex,
        tripType = state.calendarTypeVisual.toTripType(),
        variant = state.source.toVariant(),
        navigationSource = state.source.toNavigationSource()
    )

    /**
     * Reports the date types held in the state when the type control is clicked. currentReturnType
     * is null for pickers without a return leg, per whenHasReturn.
     */
    fun createTypeClicked(sectorIndex: Int?, state: CalendarPickerState) = TypeClickedEvent(
        searchSessionId = commonPropertiesStore.searchSessionId,
        approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
        tierMarketing = commonPropertiesStore.tierMarketing,
        sectorIndex = sectorIndex,
        tripType = state.calendarTypeVisual.toTripType(),
        variant = state.source.toVariant(),
        currentDepartureType = state.departureStatus.toDateType(),
        currentReturnType = state.whenHasReturn { it.toDateType() }
    )

    /**
     * Whole seconds between pickerDisplayedAt and now. standardSeconds truncates milliseconds, so
     * 90 999 ms gives 90.
     */
    private fun CalendarPickerState.getSecondsSpentOnPicker(): Int = Duration(
        pickerDisplayedAt,
        Instant.now()
    ).standardSeconds.toInt()

    /**
     * CAR and ROOM pickers have no trip type, so the event field is left null for them. The
     * exhaustive when forces a decision here if a new visual type is added.
     */
    private fun CalendarTypeVisual.toTripType(): TripType? = when (this) {
        CalendarTypeVisual.CAR, CalendarTypeVisual.ROOM -> null
        CalendarTypeVisual.ONE_WAY -> TripType.Oneway
        CalendarTypeVisual.RETURN -> TripType.Return
        CalendarTypeVisual.MULTI_CITY -> TripType.Multicity
        CalendarTypeVisual.NOMAD -> TripType.Nomad
    }

    /**
     * Only Cars and Rooms get their own variant. Every other source is reported as Travel.
     */
    private fun ICalendarNavContracts.Source.toVariant(): Variant = when (this) {
        ICalendarNavContracts.Source.Cars -> Variant.Cars
        ICalendarNavContracts.Source.Rooms -> Variant.Rooms
        ICalendarNavContracts.Source.Travel -> Variant.Travel
        ICalendarNavContracts.Source.OneWayOffer -> Variant.Travel
        ICalendarNavContracts.Source.Results -> Variant.Travel
    }

    /**
     * Unlike toVariant, Results keeps a distinct value (ResultList), while Travel and OneWayOffer
     * both map to SearchForm.
     */
    private fun ICalendarNavContracts.Source.toNavigationSource(): ScreenDisplayedEvent.NavigationSource =
        when (this) {
            ICalendarNavContracts.Source.Cars -> ScreenDisplayedEvent.NavigationSource.CarsForm
            ICalendarNavContracts.Source.Rooms -> ScreenDisplayedEvent.NavigationSource.RoomsForm
            ICalendarNavContracts.Source.Travel -> ScreenDisplayedEvent.NavigationSource.SearchForm
            ICalendarNavContracts.Source.OneWayOffer -> ScreenDisplayedEvent.NavigationSource.SearchForm
            ICalendarNavContracts.Source.Results -> ScreenDisplayedEvent.NavigationSource.ResultList
        }

    /**
     * NotSet is reported as Anytime, so an unset status and an explicit anytime choice look
     * identical in the event.
     */
    private fun CalendarTravelStatus.toDateType(): DateType = when (this) {
        is CalendarTravelStatus.Anytime,
        is CalendarTravelStatus.NotSet -> {
            DateType.Anytime
        }

        is CalendarTravelStatus.Range -> DateType.DateRange

        is CalendarTravelStatus.Specific -> DateType.ExactDate

        is CalendarTravelStatus.TimeOfStay -> DateType.TimeOfStay
    }

    /**
     * Runs block on returnStatus only for picker types that have a second date. For example, a
     * RETURN picker yields block(returnStatus), while a ONE_WAY picker yields null without calling
     * block. Because the when is exhaustive over the enum, a new visual type will not compile
     * until it is placed in one branch.
     */
    private fun <T> CalendarPickerState.whenHasReturn(block: (returnStatus: CalendarTravelStatus) -> T): T? =
        when (calendarTypeVisual) {
            CalendarTypeVisual.CAR,
            CalendarTypeVisual.ROOM,
            CalendarTypeVisual.RETURN -> block(returnStatus)

            CalendarTypeVisual.ONE_WAY,
            CalendarTypeVisual.MULTI_CITY,
            CalendarTypeVisual.NOMAD -> null
        }

    /**
     * The departure status wins if both statuses are TimeOfStay. If only the return status is
     * TimeOfStay, it is used even though the lambda parameter is named departureStatus. Example:
     * departure Specific and return TimeOfStay(from 3, to 7) gives min 3 and max 7. If neither
     * status is TimeOfStay, the result is null.
     */
    private fun <T> CalendarPickerState.whenTimeOfStay(block: (departureStatus: CalendarTravelStatus.TimeOfStay) -> T): T? {
        val duration = (departureStatus as? CalendarTravelStatus.TimeOfStay)
            ?: (returnStatus as? CalendarTravelStatus.TimeOfStay)

        return duration?.let(block)
    }

    /**
     * Copies year, month and day field by field. No time zone or instant is involved, so the
     * calendar date is preserved exactly.
     */
    private fun LocalDate.toJavaLocalDate(): java.time.LocalDate = java.time.LocalDate.of(
        year,
        monthOfYear,
        dayOfMonth
    )

    /**
     * Built from the launch arguments rather than picker state, so it uses CalendarType and not
     * CalendarTypeVisual. Both share the same label strings.
     */
    fun createNonTravelDisplayed(arguments: CalendarPickerArguments): SearchCalendarNonTravelDisplayed {
        return SearchCalendarNonTravelDisplayed(
            type = arguments.calendarType.getType(),
            source = arguments.source.getSource(),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Same inputs as the non-travel variant; only the event class and its field name (tripType)
     * differ.
     */
    fun createTravelDisplayed(arguments: CalendarPickerArguments): SearchCalendarTravelDisplayed {
        return SearchCalendarTravelDisplayed(
            tripType = arguments.calendarType.getType(),
            source = arguments.source.getSource(),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Same as createTravelDisplayed, plus the sector index as given by the caller.
     */
    fun createMultiSectorTravelDisplayed(
        arguments: CalendarPickerArguments,
        sectorIndex: Int
    ): SearchCalendarMultiSectorTravelDisplayed {
        return SearchCalendarMultiSectorTravelDisplayed(
            tripType = arguments.calendarType.getType(),
            index = sectorIndex,
            source = arguments.source.getSource(),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Labels both the departure and return statuses with getOption, whatever the picker type.
     */
    fun createNonTravelOptionSelected(state: CalendarPickerState): SearchCalendarNonTravelOptionSelected {
        return SearchCalendarNonTravelOptionSelected(
            type = state.calendarTypeVisual.getType(),
            departureOption = state.departureStatus.getOption(),
            returnOption = state.returnStatus.getOption(),
            source = state.source.getSource(),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * The literal "Oneway" matches the label getType produces for ONE_WAY, so it must be kept in
     * step with those mappings.
     */
    fun createOneWayOptionSelected(state: CalendarPickerState): SearchCalendarOneWayOptionSelected {
        return SearchCalendarOneWayOptionSelected(
            tripType = "Oneway",
            departureOption = state.departureStatus.getOption(),
            source = state.source.getSource(),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * The literal "Return" matches getType's RETURN label. Both statuses are labelled.
     */
    fun createReturnOptionSelected(state: CalendarPickerState): SearchCalendarReturnOptionSelected {
        return SearchCalendarReturnOptionSelected(
            tripType = "Return",
            departureOption = state.departureStatus.getOption(),
            returnOption = state.returnStatus.getOption(),
            source = state.source.getSource(),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * tripType comes from the visual type, so the same event covers any picker opened per sector.
     * Only the departure option is reported.
     */
    fun createMultiSectorOptionSelected(
        state: CalendarPickerState,
        sectorIndex: Int
    ): SearchCalendarMultiSectorOptionSelected {
        return SearchCalendarMultiSectorOptionSelected(
            tripType = state.calendarTypeVisual.getType(),
            index = sectorIndex,
            departureOption = state.departureStatus.getOption(),
            source = state.source.getSource(),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * A status with no first date is reported with start date 0L, not null. Durations come from
     * the toDays extension on each status. Elapsed time uses the nullable overload, which gives 0
     * when pickerDisplayedAt is null.
     */
    fun createNonTravelDateSet(state: CalendarPickerState) : SearchCalendarNonTravelDateSet {
        val departureTimestamp = state.departureStatus.firstDateOrNull()?.getLocalMillis() ?: 0L
        val departureDuration = state.departureStatus.toDays()
        val returnTimestamp = state.returnStatus.firstDateOrNull()?.getLocalMillis() ?: 0L
        val returnDuration = state.returnStatus.toDays()
        return SearchCalendarNonTravelDateSet(
            type = state.calendarTypeVisual.getType(),
            departureOption = state.departureStatus.getOption(),
            departureStartDate = departureTimestamp,
            intervalFromDepartureStartDate = departureDuration,
            returnOption = state.returnStatus.getOption(),
            returnStartDate = returnTimestamp,
            intervalFromReturnStartDate = returnDuration,
            source = state.source.getSource(),
            secondsSpentOnPicker = getSecondsSpentOnPicker(state.pickerDisplayedAt),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Departure-only counterpart of the non-travel date set, using the same 0L fallback for a
     * missing first date.
     */
    fun createOneWayDateSet(state: CalendarPickerState): SearchCalendarOneWayDateSet {
        val departureTimestamp = state.departureStatus.firstDateOrNull()?.getLocalMillis() ?: 0L
        val departureDuration = state.departureStatus.toDays()
        return SearchCalendarOneWayDateSet(
            departureOption = state.departureStatus.getOption(),
            departureStartDate = departureTimestamp,
            intervalFromDepartureStartDate = departureDuration,
            source = state.source.getSource(),
            secondsSpentOnPicker = getSecondsSpentOnPicker(state.pickerDisplayedAt),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Time of stay here is taken from the return status only, unlike whenTimeOfStay, which checks
     * departure first. A non-TimeOfStay return status yields 0 for both bounds.
     */
    fun createReturnDateSet(state: CalendarPickerState): SearchCalendarReturnDateSet {
        val departureTimestamp = state.departureStatus.firstDateOrNull()?.getLocalMillis() ?: 0L
        val departureDuration = state.departureStatus.toDays()
        val returnTimestamp = state.returnStatus.firstDateOrNull()?.getLocalMillis() ?: 0L
        val returnDuration = state.returnStatus.toDays()
        val timeOfStay = state.returnStatus.getTimeOfStay()
        return SearchCalendarReturnDateSet(
            departureOption = state.departureStatus.getOption(),
            departureStartDate = departureTimestamp,
            intervalFromDepartureStartDate = departureDuration,
            returnOption = state.returnStatus.getOption(),
            returnStartDate = returnTimestamp,
            intervalFromReturnStartDate = returnDuration,
            timeOfStayMin = timeOfStay.first,
            timeOfStayMax = timeOfStay.second,
            source = state.source.getSource(),
            secondsSpentOnPicker = getSecondsSpentOnPicker(state.pickerDisplayedAt),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Departure-only event tagged with the sector index. It has no return or time-of-stay fields.
     */
    fun createMultiCityDateSet(state: CalendarPickerState, sectorIndex: Int): SearchCalendarMultiCityDateSet {
        val departureTimestamp = state.departureStatus.firstDateOrNull()?.getLocalMillis() ?: 0L
        val departureDuration = state.departureStatus.toDays()
        return SearchCalendarMultiCityDateSet(
            departureOption = state.departureStatus.getOption(),
            index = sectorIndex,
            departureStartDate = departureTimestamp,
            intervalFromDepartureStartDate = departureDuration,
            source = state.source.getSource(),
            secondsSpentOnPicker = getSecondsSpentOnPicker(state.pickerDisplayedAt),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Time of stay is read from the departure status, so a nomad sector whose departure is not
     * TimeOfStay reports 0 for both bounds.
     */
    fun createNomadDateSet(state: CalendarPickerState, sectorIndex: Int): SearchCalendarNomadDateSet {
        val departureTimestamp = state.departureStatus.firstDateOrNull()?.getLocalMillis() ?: 0L
        val departureDuration = state.departureStatus.toDays()
        val timeOfStay = state.departureStatus.getTimeOfStay()
        return SearchCalendarNomadDateSet(
            index = sectorIndex,
            departureOption = state.departureStatus.getOption(),
            departureStartDate = departureTimestamp,
            intervalFromDepartureStartDate = departureDuration,
            timeOfStayMin = timeOfStay.first,
            timeOfStayMax = timeOfStay.second,
            source = state.source.getSource(),
            secondsSpentOnPicker = getSecondsSpentOnPicker(state.pickerDisplayedAt),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Carries only elapsed time and common properties, with no dates or picker type.
     */
    fun createSearchCalendarDateUnchanged(state: CalendarPickerState): SearchCalendarDateUnchanged {
        return SearchCalendarDateUnchanged(
            secondsSpentOnPicker = getSecondsSpentOnPicker(state.pickerDisplayedAt),
            commonProperties = commonPropertiesStore.createCommonProperties(),
        )
    }

    /**
     * Labels for visual types. These must stay identical to the CalendarType mapping below and to
     * the hardcoded trip type literals above.
     */
    private fun CalendarTypeVisual.getType(): String {
        return when (this) {
            CalendarTypeVisual.CAR -> "Cars"
            CalendarTypeVisual.ROOM -> "Rooms"
            CalendarTypeVisual.ONE_WAY -> "Oneway"
            CalendarTypeVisual.RETURN -> "Return"
            CalendarTypeVisual.MULTI_CITY -> "Multicity"
            CalendarTypeVisual.NOMAD -> "Nomad"
        }
    }

    /**
     * Same label set as the CalendarTypeVisual mapping, used for events built from launch
     * arguments.
     */
    private fun CalendarType.getType(): String {
        return when (this) {
            CalendarType.CAR -> "Cars"
            CalendarType.ROOM -> "Rooms"
            CalendarType.ONE_WAY -> "Oneway"
            CalendarType.RETURN -> "Return"
            CalendarType.MULTI_CITY -> "Multicity"
            CalendarType.NOMAD -> "Nomad"
        }
    }

    /**
     * Converts the status to a CalendarMode first, then to a spaced, human-readable label. These
     * differ from the DateType enum names used by the datepicker events.
     */
    private fun CalendarTravelStatus.getOption(): String {
        return CalendarMode.create(this).run {
            when (this) {
                CalendarMode.EXACT_DATE -> "Exact Date"
                CalendarMode.DATE_RANGE -> "Date Range"
                CalendarMode.TIME_OF_STAY -> "Time of Stay"
                CalendarMode.ANYTIME -> "Anytime"
            }
        }
    }

    /**
     * Returns the bounds as a pair, or 0 to 0 for any other status. A real 0..0 range and a
     * missing time of stay are therefore reported the same way.
     */
    private fun CalendarTravelStatus.getTimeOfStay(): Pair<Int, Int> {
        return if (this is CalendarTravelStatus.TimeOfStay) {
            from to to
        } else 0 to 0
    }

    /**
     * Maps each source to a Source constant and returns its string value. OneWayOffer and Travel
     * both give the search form value.
     */
    private fun ICalendarNavContracts.Source.getSource(): String {
        return when (this) {
            ICalendarNavContracts.Source.Cars -> Source.CARS_PICK_UP
            ICalendarNavContracts.Source.Rooms -> Source.ROOMS_DATE
            ICalendarNavContracts.Source.Travel -> Source.SEARCH_FORM
            ICalendarNavContracts.Source.OneWayOffer -> Source.SEARCH_FORM
            ICalendarNavContracts.Source.Results -> Source.SEARCH_RESULT_LIST
        }.value
    }

    /**
     * Null start time gives 0. Otherwise secondsBetween counts whole seconds, truncating, so a
     * picker shown 12.7 s ago reports 12.
     */
    private fun getSecondsSpentOnPicker(spentOnPickerFrom: Instant?): Int {
        return spentOnPickerFrom?.let {
            Seconds.secondsBetween(it, Instant.now()).seconds
        } ?: 0
    }
}
