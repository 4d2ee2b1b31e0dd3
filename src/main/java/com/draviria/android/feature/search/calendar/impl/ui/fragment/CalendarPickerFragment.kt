/*
 * Runs a full-screen travel date picker that hosts a calendar widget, a Compose header and a
 * time-of-stay seek bar, all driven by CalendarPickerViewModel. User input goes one way: widget
 * listeners forward date and stay-length changes to view model methods. State comes back the other
 * way: observe() collects the view model's price, highlight, selection, scroll and time-of-stay
 * streams and pushes each one into the widgets. Results leave through navigation actions, as a
 * fragment result for a save or a snackbar for support info.
 */
package com.draviria.android.feature.search.calendar.impl.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.R
import com.draviria.android.feature.search.calendar.impl.databinding.FragmentCalendarPickerBinding
import com.draviria.android.feature.search.calendar.impl.ui.screens.TravelCalendarHeaderWidget
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarTypeVisual
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendar
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarState
import com.draviria.android.feature.seekbar.widget.RangeSeekBarExponential
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setPickerContent
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.setViewMargins
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.uiview.R as SharedR
import com.evtevia.skypicker.extension.hideKeyboard
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class CalendarPickerFragment : PickerBaseFragment<FragmentCalendarPickerBinding>(R.layout.fragment_calendar_picker) {

    private val resourcesHelper: ResourcesHelper by inject()
    override val viewModel: CalendarPickerViewModel by stateViewModel()

    /**
     * A SaveAction publishes its result under the fixed key "bundle_key", addressed to the
     * source's resultKey. A SupportInfoAction shows a snackbar. Every other action goes to the
     * base class.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) = when (baseAction) {
        is CalendarPickerViewModel.NavigationAction.SaveAction -> {
            val result = baseAction.result
            // The result is set on the activity's supportFragmentManager, so a listener must be
            // registered on that manager with the same key to receive it.
            requireActivity().supportFragmentManager.setFragmentResult(
                baseAction.source.resultKey,
                bundleOf("bundle_key" to result)
            )
        }
        is CalendarPickerViewModel.NavigationAction.SupportInfoAction -> showSupportInfo(baseAction.calendarType)
        else -> super.onNavigationAction(baseAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inset listener is installed before any content is set up, so the system-bar margins
        // apply from the first inset pass.
        updateRootViewPadding()

        binding.travelCalendarHeader.setPickerContent(this) {
            AppTheme {
                TravelCalendarHeaderWidget(viewModel)
            }
        }

        // Both A/B flags are handed to the calendar before observe() starts, so the widget is
        // configured before any prices or selections reach it.
        setAddressUsabilityIssuesAbTest()
        setPriceColorCodingAbTestAbTest()

        hideKeyboard()
        setupPriceLoading()
        setupCalendarBinding()
        setupDialogBinding()
        observe()
    }

    override fun onCanceled() {
        // Back is the view model's (IBackable): an open tab or dialog closes first, the picker after.
        viewModel.onBack()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startDisplayedTimer()
    }

    private fun setAddressUsabilityIssuesAbTest() {
        binding.travelCalendar.setAddressUsabilityIssuesAbTest(viewModel.isOneWayOrReturn)
    }

    private fun setPriceColorCodingAbTestAbTest() {
        binding.travelCalendar.setPriceColorCodingAbTest(viewModel.getPriceColorCoding())
    }

    private fun setupPriceLoading() {
        // The calendar shows its loading state at once. The price request itself waits until
        // doOnViewAnimatedIn fires its callback.
        if (viewModel.isPriceLoadingEnabled) {
            binding.travelCalendar.showLoadingPrices()
            doOnViewAnimatedIn {
                viewModel.loadPrices()
            }
        }
    }

    private fun setupCalendarBinding() {
        // Side padding is applied on phones only.
        if (!resourcesHelper.isTablet()) {
            val margin = resourcesHelper.getDimensionPixelSize(SharedR.dimen.margin_extra_medium)
            binding.travelCalendarContainer.setPadding(margin, 0, margin, 0)
        }

        // Each edit passes its edit mode, range and section type to the view model unchanged. The
        // widget's visible selection then follows the view model's selected stream in observe().
        binding.travelCalendar.setOnDateChangedListener(object : TravelCalendar.OnDateChangedListener {
            override fun onDateChanged(editMode: TravelCalendarState.EditMode, dateRange: CalendarDateRange, sectionType: CalendarSectionType) {
                viewModel.onSelectedDaysChanged(editMode, dateRange, sectionType)
            }
        })
    }

    private fun setupDialogBinding() {
        with(binding.calendarDialogContainer) {
            // The edit button's touch area grows by margin_medium on each side. Status-bar
            // compensation is turned on only on phones, the same split used for the side padding.
            binding.touchDelegateLayout.extendClickableArea(
                extendedChild = editButton,
                extension = resourcesHelper.getDimensionPixelSize(SharedR.dimen.margin_medium),
                isStatusBarCompensated = !resourcesHelper.isTablet(),
            )

            // The seek bar's min and max values go straight to the view model.
            timeOfStaySeekBar.onValuesChangedListener = object : RangeSeekBarExponential.OnValuesChangedListener<Int> {
                override fun onValuesChanged(
                    bar: RangeSeekBarExponential<Int>,
                    minValue: Int,
                    maxValue: Int
                ) {
                    viewModel.onTimeOfStayChanged(minValue, maxValue)
                }
            }
        }
    }

    private fun observe() {
        viewModel.getTravelCalendarPrices().observe {
            // redrawCanvas = true makes the calendar redraw each time a new price set arrives.
            binding.travelCalendar.addPrices(it.prices, redrawCanvas = true)
        }
        viewModel.highlighted.observe {
            binding.travelCalendar.highlightDays(it)
        }
        viewModel.selected.observe {
            binding.travelCalendar.selectDays(it)
        }
        // Null values from scrollDate and timeOfStay are dropped, so the widgets keep their
        // current scroll position and range until a real value comes.
        viewModel.scrollDate.filterNotNull().observe {
            binding.travelCalendar.scrollTo(it)
        }
        viewModel.timeOfStay.filterNotNull().observe {
            with(binding.calendarDialogContainer.timeOfStaySeekBar) {
                // The bounds are set before the selected values, so the selection is applied
                // against the new range.
                setRangeValues(it.min, it.max)
                selectedMinValue = it.selectedFrom
                selectedMaxValue = it.selectedTo
            }
        }
    }

    private fun showSupportInfo(calendarType: CalendarTypeVisual) {
        // Only ROOM and CAR have a support text. Any other type returns early and no snackbar is
        // shown.
        val text = when (calendarType) {
            CalendarTypeVisual.ROOM -> R.string.mobile_search_calendar_support_rooms
            CalendarTypeVisual.CAR -> R.string.mobile_search_calendar_support_cars
            else -> return
        }
        Snackbar.make(requireView(), text, Snackbar.LENGTH_LONG).show()
    }

    private fun updateRootViewPadding() {
        with(binding.root) {
            // System-bar insets become margins on the root, not padding. Returning CONSUMED stops
            // the insets from being passed on to child views.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setViewMargins(inset.top, inset.bottom, inset.left, inset.right)
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * This picker always reports itself as full screen to PickerBaseFragment.
     */
    override val isFullScreen = true

    companion object {
        /**
         * Stores the picker arguments on a new instance through putArguments. The view model gets
         * them when it is created through stateViewModel().
         */
        fun newInstance(arguments: CalendarPickerArguments): CalendarPickerFragment {
            return CalendarPickerFragment().putArguments(arguments)
        }
    }
}
