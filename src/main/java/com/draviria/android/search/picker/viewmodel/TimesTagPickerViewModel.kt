/*
 * Backs a picker where the user narrows departure and arrival hour windows, plus return-leg
 * windows when the trip is a return, each drawn over a 24-bucket histogram. State is built from
 * Arguments and copies the incoming tag's ranges twice: once as editable selections and once as
 * fixed initial values. Range callbacks write into the selections and refresh one label, and
 * onRangeChangeSettled compares every selection with its initial value to show or hide the save
 * button. onSave packs the selections into a new TimesTag and completes with it, onClose completes
 * with an empty result, and onBindView pushes the whole state to a newly bound view.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.databinding.ObservableBoolean
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.picker.ITimesTagPickerView
import com.draviria.android.search.travelresults.model.tag.TimesTag
import com.skypicker.main.R
import com.evtevia.skypicker.utils.KiwiAssert
import org.koin.core.component.inject

class TimesTagPickerViewModel : BaseTagPickerViewModel<ITimesTagPickerView, TimesTagPickerViewModel.Result, TimesTagPickerViewModel.Arguments, TimesTagPickerViewModel.State>() {

    /**
     * Both helpers are resolved lazily by Koin's inject delegate on first use, so they are only
     * touched once a label is built.
     */
    private val resources: ResourcesHelper by inject()
    private val unitsHelper: UnitsHelper by inject()

    /**
     * IntRange.last is the inclusive end, so 6..18 stores start 6 and end 18; only the label is
     * refreshed here, and the save button is not re-evaluated until onRangeChangeSettled is
     * called.
     */
    fun onDepartureRangeChanged(selectedRange: IntRange) {
        state.selectedDepartureRangeStart = selectedRange.first
        state.selectedDepartureRangeEnd = selectedRange.last
        setDepartureLabel()
    }

    fun onArrivalRangeChanged(selectedRange: IntRange) {
        state.selectedArrivalRangeStart = selectedRange.first
        state.selectedArrivalRangeEnd = selectedRange.last
        setArrivalLabel()
    }

    /**
     * The return fields are nullable, but a range from the slider always carries both ends, so
     * after this call both are non-null.
     */
    fun onReturnDepartureRangeChanged(selectedRange: IntRange) {
        state.selectedReturnDepartureRangeStart = selectedRange.first
        state.selectedReturnDepartureRangeEnd = selectedRange.last
        setReturnDepartureLabel()
    }

    fun onReturnArrivalRangeChanged(selectedRange: IntRange) {
        state.selectedReturnArrivalRangeStart = selectedRange.first
        state.selectedReturnArrivalRangeEnd = selectedRange.last
        setReturnArrivalLabel()
    }

    /**
     * Re-evaluates the save button against the initial values once the user stops adjusting any of
     * the ranges.
     */
    fun onRangeChangeSettled() {
        setSaveButtonVisibility()
    }

    /**
     * When isReturn is true the return selections are unwrapped with !!, so they must be non-null
     * by then; when it is false the return ranges are passed as null whatever the state holds.
     */
    override fun onSave() {
        val departureRange = IntRange(state.selectedDepartureRangeStart, state.selectedDepartureRangeEnd)
        val arrivalRange = IntRange(state.selectedArrivalRangeStart, state.selectedArrivalRangeEnd)
        val returnDepartureRange = if (state.isReturn) {
            IntRange(
                    state.selectedReturnDepartureRangeStart!!,
                    state.selectedReturnDepartureRangeEnd!!
            )
        } else null
        val returnArrivalRange = if (state.isReturn) {
            IntRange(
                    state.selectedReturnArrivalRangeStart!!,
                    state.selectedReturnArrivalRangeEnd!!
            )
        } else null
        val timesTag = TimesTag(departureRange, arrivalRange, returnDepartureRange, returnArrivalRange)
        complete(Result(timesTag))
    }

    /**
     * Closing discards the selections and completes with a default TimesTag flagged as empty.
     */
    override fun onClose() {
        complete(Result(isEmpty = true))
    }

    /**
     * The base call runs first so that view is set before updateViews reads it.
     */
    override fun onBindView(view: ITimesTagPickerView) {
        super.onBindView(view)
        updateViews()
    }

    /**
     * Without supplied arguments the picker starts from a default TimesTag, empty hour maps and a
     * one-way trip.
     */
    override fun createDefaultArguments() = Arguments(TimesTag())

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    /**
     * For each leg the order is range, then label, then histogram; the return block runs only when
     * isReturn is set, and its !! unwraps rely on the return selections having been filled from
     * the tag.
     */
    private fun updateViews() {
        view?.let {
            it.setSelectedDepartureRange(state.selectedDepartureRangeStart, state.selectedDepartureRangeEnd)
            setDepartureLabel()

            it.setDepartureHourDistribution(prepareDepartureHistogramData(state.departureHours))

            it.setSelectedArrivalRange(state.selectedArrivalRangeStart, state.selectedArrivalRangeEnd)
            setArrivalLabel()

            it.setArrivalHourDistribution(prepareArrivalHistogramData(state.arrivalHours))

            if (state.isReturn) {
                KiwiAssert.notNull(state.selectedReturnDepartureRangeStart)
                KiwiAssert.notNull(state.selectedReturnDepartureRangeEnd)
                it.setSelectedReturnDepartureRange(
                        state.selectedReturnDepartureRangeStart!!,
                        state.selectedReturnDepartureRangeEnd!!
                )
                setReturnDepartureLabel()

                it.setReturnDepartureHourDistribution(prepareReturnDepartureHistogramData(state.returnDepartureHours))

                KiwiAssert.notNull(state.selectedReturnArrivalRangeStart)
                KiwiAssert.notNull(state.selectedReturnArrivalRangeEnd)
                it.setSelectedReturnArrivalRange(
                        state.selectedReturnArrivalRangeStart!!,
                        state.selectedReturnArrivalRangeEnd!!
                )
                setReturnArrivalLabel()

                it.setReturnArrivalHourDistribution(prepareReturnArrivalHistogramData(state.returnArrivalHours))
            }
        }
        // Kept outside the view check because isSaveButtonVisible lives on the state, so it is
        // recalculated even when no view is bound.
        setSaveButtonVisibility()
    }

    // An end of hour 24 is shown as 23:59.
    private fun setDepartureLabel() {
        // The start is always formatted on the hour, and an end below 24 keeps minute 0, so a
        // range of 6..18 reads 06:00 to 18:00 in the helper's time format.
        val endHour = if (state.selectedDepartureRangeEnd == 24) 23 else state.selectedDepartureRangeEnd
        val endMinute = if (state.selectedDepartureRangeEnd == 24) 59 else 0
        view?.setDepartureRangeLabel(
                resources.getString(
                        R.string.mobile_search_tags_time_range,
                        unitsHelper.formatTimeOfDay(state.selectedDepartureRangeStart, 0),
                        unitsHelper.formatTimeOfDay(endHour, endMinute)
                )
        )
    }

    /**
     * Same conversion as the departure label, applied to the arrival selection.
     */
    private fun setArrivalLabel() {
        val endHour = if (state.selectedArrivalRangeEnd == 24) 23 else state.selectedArrivalRangeEnd
        val endMinute = if (state.selectedArrivalRangeEnd == 24) 59 else 0
        view?.setArrivalRangeLabel(
                resources.getString(
                        R.string.mobile_search_tags_time_range,
                        unitsHelper.formatTimeOfDay(state.selectedArrivalRangeStart, 0),
                        unitsHelper.formatTimeOfDay(endHour, endMinute)
                )
        )
    }

    /**
     * A null start or end falls back to hour 0, and a null end never equals 24, so a missing
     * return range is labelled 00:00 to 00:00 rather than failing.
     */
    private fun setReturnDepartureLabel() {
        val startHour = state.selectedReturnDepartureRangeStart ?: 0
        val endHour = if (state.selectedReturnDepartureRangeEnd == 24) 23 else state.selectedReturnDepartureRangeEnd ?: 0
        val endMinute = if (state.selectedReturnDepartureRangeEnd == 24) 59 else 0
        view?.setReturnDepartureRangeLabel(
                resources.getString(
                        R.string.mobile_search_tags_time_range,
                        unitsHelper.formatTimeOfDay(startHour, 0),
                        unitsHelper.formatTimeOfDay(endHour, endMinute)
                )
        )
    }

    /**
     * Same null fallback and 24-to-23:59 conversion as the return departure label.
     */
    private fun setReturnArrivalLabel() {
        val startHour = state.selectedReturnArrivalRangeStart ?: 0
        val endHour = if (state.selectedReturnArrivalRangeEnd == 24) 23 else state.selectedReturnArrivalRangeEnd ?: 0
        val endMinute = if (state.selectedReturnArrivalRangeEnd == 24) 59 else 0
        view?.setReturnArrivalRangeLabel(
                resources.getString(
                        R.string.mobile_search_tags_time_range,
                        unitsHelper.formatTimeOfDay(startHour, 0),
                        unitsHelper.formatTimeOfDay(endHour, endMinute)
                )
        )
    }

    /**
     * The button is shown if any of the eight selections differs from its initial value and hidden
     * otherwise, so dragging a range back to where it started hides it again. Nullable return
     * fields compare equal when both are null, so a one-way trip never shows the button because of
     * them.
     */
    private fun setSaveButtonVisibility() {
        if (state.selectedDepartureRangeStart != state.initialDepartureRangeStart) {
            state.isSaveButtonVisible.set(true)
            return
        }
        if (state.selectedDepartureRangeEnd != state.initialDepartureRangeEnd) {
            state.isSaveButtonVisible.set(true)
            return
        }
        if (state.selectedArrivalRangeStart != state.initialArrivalRangeStart) {
            state.isSaveButtonVisible.set(true)
            return
        }
        if (state.selectedArrivalRangeEnd != state.initialArrivalRangeEnd) {
            state.isSaveButtonVisible.set(true)
            return
        }
        if (state.selectedReturnDepartureRangeStart != state.initialReturnDepartureRangeStart) {
            state.isSaveButtonVisible.set(true)
            return
        }
        if (state.selectedReturnDepartureRangeEnd != state.initialReturnDepartureRangeEnd) {
            state.isSaveButtonVisible.set(true)
            return
        }
        if (state.selectedReturnArrivalRangeStart != state.initialReturnArrivalRangeStart) {
            state.isSaveButtonVisible.set(true)
            return
        }
        if (state.selectedReturnArrivalRangeEnd != state.initialReturnArrivalRangeEnd) {
            state.isSaveButtonVisible.set(true)
            return
        }
        state.isSaveButtonVisible.set(false)
    }

    /**
     * Turns an hour-to-count map into a 24-entry list indexed by hour 0 to 23, with 0 for missing
     * hours; {6: 3, 22: 1} gives 3 at index 6, 1 at index 22 and zeros elsewhere, and keys outside
     * 0 to 23 are dropped.
     */
    private fun prepareDepartureHistogramData(data: Map<Int, Int>): List<Int> {
        val histogramData = mutableListOf<Int>()
        for (i in 0 until 24) histogramData.add(data[i] ?: 0)
        return histogramData
    }

    /**
     * Same 24-bucket conversion, used for the arrival histogram.
     */
    private fun prepareArrivalHistogramData(data: Map<Int, Int>): List<Int> {
        val histogramData = mutableListOf<Int>()
        for (i in 0 until 24) histogramData.add(data[i] ?: 0)
        return histogramData
    }

    /**
     * Same 24-bucket conversion, used for the return departure histogram.
     */
    private fun prepareReturnDepartureHistogramData(data: Map<Int, Int>): List<Int> {
        val histogramData = mutableListOf<Int>()
        for (i in 0 until 24) histogramData.add(data[i] ?: 0)
        return histogramData
    }

    /**
     * Same 24-bucket conversion, used for the return arrival histogram.
     */
    private fun prepareReturnArrivalHistogramData(data: Map<Int, Int>): List<Int> {
        val histogramData = mutableListOf<Int>()
        for (i in 0 until 24) histogramData.add(data[i] ?: 0)
        return histogramData
    }

    /**
     * The maps are keyed by hour of day with a count as the value; the class is open so that State
     * can extend it and expose these fields directly.
     */
    open class Arguments(
            val tag: TimesTag,
            val departureHours: Map<Int, Int> = emptyMap(),
            val arrivalHours: Map<Int, Int> = emptyMap(),
            val isReturn: Boolean = false,
            val returnDepartureHours: Map<Int, Int> = emptyMap(),
            val returnArrivalHours: Map<Int, Int> = emptyMap()
    ) : PersistentData()

    /**
     * The outbound and inbound parameters feed the departure and return positions of Arguments,
     * which is why updateViews reads state.departureHours and state.returnDepartureHours.
     */
    class State(
            tag: TimesTag,
            outboundDepartureHours: Map<Int, Int>,
            outboundArrivalHours: Map<Int, Int>,
            isReturn: Boolean,
            inboundDepartureHours: Map<Int, Int>,
            inboundArrivalHours: Map<Int, Int>
    ) : Arguments(tag, outboundDepartureHours, outboundArrivalHours, isReturn, inboundDepartureHours, inboundArrivalHours) {

        /**
         * Copies every field of the given Arguments, which is how createDefaultState builds the
         * state.
         */
        constructor(arguments: Arguments) : this(arguments.tag, arguments.departureHours, arguments.arrivalHours, arguments.isReturn, arguments.returnDepartureHours, arguments.returnArrivalHours)

        /**
         * The save button starts hidden; isReturnVisible is fixed from isReturn at construction
         * and is not changed anywhere in this class.
         */
        val isSaveButtonVisible = ObservableBoolean(false)
        val isReturnVisible = ObservableBoolean(isReturn)

        /**
         * Mutable selections written by the range callbacks and read by the labels, onSave and the
         * save button check.
         */
        var selectedDepartureRangeStart = tag.departureRangeStart
        var selectedDepartureRangeEnd = tag.departureRangeEnd
        var selectedArrivalRangeStart = tag.arrivalRangeStart
        var selectedArrivalRangeEnd = tag.arrivalRangeEnd
        var selectedReturnDepartureRangeStart = tag.returnDepartureRangeStart
        var selectedReturnDepartureRangeEnd = tag.returnDepartureRangeEnd
        var selectedReturnArrivalRangeStart = tag.returnArrivalRangeStart
        var selectedReturnArrivalRangeEnd = tag.returnArrivalRangeEnd

        /**
         * Read-only snapshot of the incoming tag, used only as the baseline in
         * setSaveButtonVisibility.
         */
        val initialDepartureRangeStart = tag.departureRangeStart
        val initialDepartureRangeEnd = tag.departureRangeEnd
        val initialArrivalRangeStart = tag.arrivalRangeStart
        val initialArrivalRangeEnd = tag.arrivalRangeEnd
        val initialReturnDepartureRangeStart = tag.returnDepartureRangeStart
        val initialReturnDepartureRangeEnd = tag.returnDepartureRangeEnd
        val initialReturnArrivalRangeStart = tag.returnArrivalRangeStart
        val initialReturnArrivalRangeEnd = tag.returnArrivalRangeEnd
    }

    /**
     * Defaults give an empty TimesTag that is not flagged as empty; onClose sets isEmpty
     * explicitly.
     */
    class Result(tag: TimesTag = TimesTag(), isEmpty: Boolean = false) : TagResult<TimesTag>(tag, isEmpty)
}
