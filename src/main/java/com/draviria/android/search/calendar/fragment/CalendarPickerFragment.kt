/*
 * Shows a full-screen travel calendar picker whose state lives in CalendarPickerViewModel, created
 * from the fragment's arguments. onViewCreated wires the calendar and the time-of-stay seek bar so
 * that user changes go to the view model. observe() then pushes the view model's prices,
 * highlighted and selected days, scroll position and stay range back into those widgets. onStart
 * calls viewModel.setup() after the observers are registered, and back handling is left to the
 * view model.
 */
package com.draviria.android.search.calendar.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel
import com.draviria.android.search.calendar.widget.TravelCalendar
import com.draviria.android.search.calendar.widget.TravelCalendarState
import com.draviria.android.search.travelform.model.DateRange
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentCalendarPickerBinding
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.widget.RangeSeekBarExponential
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class CalendarPickerFragment : PickerBaseFragment<FragmentCalendarPickerBinding>(R.layout.fragment_calendar_picker) {

    companion object {

        fun newInstance(arguments: CalendarPickerViewModel.Arguments): CalendarPickerFragment {
            val fragment = CalendarPickerFragment()
            // The arguments go into the fragment's Bundle, which the state view model later reads
            // as its initial state.
            fragment.putArguments(arguments)
            return fragment
        }
    }

    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) { get<ResourcesHelper>() }
    private val deviceHelper: DeviceHelper by lazy(LazyThreadSafetyMode.NONE) { get<DeviceHelper>() }
    override val viewModel: CalendarPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // No qualifier is passed, and a fragment created without arguments gets an empty Bundle as
        // its initial state.
        getStateViewModel<CalendarPickerViewModel>(null, { arguments ?: Bundle() })
    }

    private fun observe() {
        // Every observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed even if the fragment itself stays alive.
        viewModel.prices.observe(viewLifecycleOwner, { prices ->
            binding.travelCalendar.addPrices(prices, true)
        })
        viewModel.highlighted.observe(viewLifecycleOwner, { days ->
            binding.travelCalendar.highlightDays(days)
        })
        viewModel.selected.observe(viewLifecycleOwner, { days ->
            binding.travelCalendar.selectDays(days)
        })
        viewModel.scrollTimestamp.observe(viewLifecycleOwner, { scrollTimestamp ->
            binding.travelCalendar.scrollTo(scrollTimestamp)
        })
        viewModel.timeOfStay.observe(viewLifecycleOwner, { data ->
            binding.calendarDialogContainer.timeOfStaySeekBar.run {
                // The bounds are set first, then the selected minimum and maximum, so the
                // selection is applied against the current range.
                setRangeValues(data.min, data.max)
                setSelectedMinValue(data.selectedFrom)
                setSelectedMaxValue(data.selectedTo)
            }
        })
    }

    override val isFullScreen: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard()

        setupPriceLoading()
        setupCalendarBinding()
        setupDialogBinding()

        // Observers are registered after the widget listeners and layout are set up, so incoming
        // state lands on fully configured views.
        observe()
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, including a return from the background, so setup() can be
        // called more than once for the same view model.
        viewModel.setup()
    }

    override val isCloseHandled: Boolean
        get() = viewModel.onBack()

    private fun setupPriceLoading() {
        if (viewModel.isPriceLoadingEnabled()) {
            // The matrix is read when the view is created and captured for the deferred loadPrices
            // call.
            val calendarMatrix = binding.travelCalendar.calendarMatrix
            binding.travelCalendar.showLoadingPrices()

            // Prices are requested only once the enter animation has finished
            doOnViewAnimatedIn {
                viewModel.loadPrices(calendarMatrix)
            }
        }
    }

    private fun setupCalendarBinding() {
        // Horizontal side padding is added only in single-pane layouts, and top and bottom padding
        // stay zero.
        if (!deviceHelper.isDualPane) {
            val padding = resourcesHelper.getDimensionPixelSize(R.dimen.margin_extra_medium)
            binding.travelCalendarContainer.setPadding(padding, 0, padding, 0)
        }
        binding.travelCalendar.setOnDateChangedListener(object : TravelCalendar.OnDateChangedListener {
            override fun onDateChanged(editMode: TravelCalendarState.EditMode, dateRange: DateRange, cursorPosition: Int) {
                // Every date change passes the edit mode, the new range and the cursor position to
                // the view model unchanged.
                viewModel.onSelectedDaysChanged(editMode, dateRange, cursorPosition)
            }
        })
    }

    private fun setupDialogBinding() {
        binding.calendarDialogContainer.run {

            // The edit button's clickable area is extended by margin_medium, and the last flag is
            // true only when the device is not dual-pane.
            binding.touchDelegateLayout.extendClickableArea(
                editButton,
                resourcesHelper.getDimensionPixelSize(R.dimen.margin_medium),
                !deviceHelper.isDualPane
            )

            timeOfStaySeekBar.setOnValuesChangedListener(object : RangeSeekBarExponential.OnValuesChangedListener<Int> {
                override fun onValuesChanged(bar: RangeSeekBarExponential<Int>, min: Int, max: Int) {
                    // Both ends of the range are sent on every change, so the view model always
                    // receives the full stay range.
                    viewModel.onTimeOfStayChanged(min, max)
                }
            })
        }
    }
}
