/*
 * Hosts the booking steps in a view pager and routes the view model's navigation events to page
 * changes, pager refreshes or the booking summary. setupViewPager must run before any refresh,
 * because the refresh dereferences the adapter with !!. Subscriptions start in onStart and are
 * tied to the activity through storeDisposable. Back presses go first to an open picker, then to a
 * sliding overlay, and only then to the view model, which decides whether the user leaves the
 * booking.
 */
package com.draviria.android.booking.activity

import android.content.Intent
import com.draviria.android.ancillaries.connector.TooltipObserver
import com.draviria.android.ancillaries.fragment.TooltipFragment
import com.draviria.android.ancillaries.viewmodel.booking.TooltipViewModel
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.booking.activity.base.BaseBookingActivity
import com.draviria.android.booking.adapter.StepsPagerAdapter
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.logic.steps.order.StepsOrder
import com.draviria.android.booking.viewmodel.steps.container.IStepsView
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel
import com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel
import com.draviria.android.core.helper.AutofillHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PickerHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityBookingStepsBinding
import com.evtevia.skypicker.extension.currentPageTitle
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.extension.subscribeOnMainThread
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.getKoin

class StepsActivity : BaseBookingActivity<IStepsView, StepsViewModel, ActivityBookingStepsBinding>(), IStepsView {

    /**
     * Stays null until setupViewPager creates it, and is then reused for the activity's lifetime.
     */
    private var stepsPagerAdapter: StepsPagerAdapter? = null
    /**
     * Resolved from Koin on first access, with no synchronization, so first access has to happen
     * on a single thread.
     */
    private val autofillHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AutofillHelper>() }
    private val tooltipObserver by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<TooltipObserver>() }

    // The activity scope is resolved at construction, the helpers themselves on first use
    private val pickerHelper by getActivityScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<PickerHelper>() }
    }
    private val navigationHelper by getActivityScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<NavigationHelper>() }
    }

    override fun setupViewPager(stepsOrder: StepsOrder) {
        // Only the first call builds the adapter; later calls just move the current page.
        if (stepsPagerAdapter == null) {
            stepsPagerAdapter = StepsPagerAdapter(supportFragmentManager, stepsOrder, this)
            binding.viewPager.adapter = stepsPagerAdapter
        }
        // Opens the last active step, so with three active steps the pager shows index 2.
        binding.viewPager.currentItem = stepsOrder.activeSteps.lastIndex
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.activity_booking_steps, this)

    /**
     * A result code of 100 closes the steps. Any code other than 100 or 110 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            100 -> finish()
            // The booking can no longer continue along the smooth flow
            110 -> viewModel.state.isBookingSmooth = false
        }
    }

    override fun onBack(recreateParentIfNeeded: Boolean) {
        // The picker and the overlay each get the chance to consume the back press. The view model
        // steps backward only when neither of them did.
        if (!pickerHelper.onBack() && !closeSlidingOverlay()) {
            viewModel.onStepBackward()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnMainThread({ isLeaving ->
                    if (isLeaving) {
                        // Reached only when stepping backward reports that the user left the first
                        // step; the exit is recorded as abandonment.
                        viewModel.leaveBooking(BookingErrorShown.Reason.ABANDONMENT)
                    }
                })
                .storeDisposable(this)
        }
    }

    override fun onFinishing() {
        super.onFinishing()
        autofillHelper.cancel()
    }

    override fun setupToolbar() {
        // Back navigation is handled by onBack rather than by a toolbar button.
        toolbarHelper.hideBackButton()
        updateToolbarTitle()
    }

    override fun onStart() {
        super.onStart()
        viewModel.navigationEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({
                // Because the when is used as an expression, the compiler rejects it unless every
                // event type has a branch.
                when (it) {
                    is StepsViewModel.NavigationEvent.ShowStep -> onChangeStep(it.activeStep, it.stepsOrder)
                    is StepsViewModel.NavigationEvent.OnStepBecameInvisible -> notifyViewPagerOnDataChange()
                }.exhaustive
            })
            .storeDisposable(this)
        // Each tooltip event opens a TooltipFragment through the picker, so the next back press
        // closes that picker first.
        tooltipObserver.observeTooltipEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pickerHelper.showPicker(TooltipFragment.newInstance(TooltipViewModel.Arguments(it))) }
            .storeDisposable(this)
    }

    private fun updateToolbarTitle() = toolbarHelper.setTitle(binding.viewPager.currentPageTitle)

    private fun notifyViewPagerOnDataChange() {
        // The offscreen limit is set to the page count so that every page stays alive, for example
        // 4 pages gives a limit of 4. With no adapter it falls back to 1.
        runOnUiThread {
            stepsPagerAdapter!!.notifyDataSetChanged()
            binding.viewPager.offscreenPageLimit = binding.viewPager.adapter?.count ?: 1
        }
    }

    private fun onChangeStep(activeStep: StepsEngine.ActiveStep, stepsOrder: StepsOrder) {
        clearFocus()
        // Reaching the last step in the order opens the summary instead of showing a pager page.
        if (stepsOrder.last() == activeStep.step) {
            onLastStep(stepsOrder)
        } else {
            notifyViewPagerOnDataChange()

            // Only visible steps count toward the index. With A visible, B hidden and C visible, C
            // maps to page 1. A step that is not visible gives -1, so the page and title stay
            // unchanged.
            val index = stepsOrder.filter { it.isVisible }.indexOf(activeStep.step)
            if (index != -1) {
                binding.viewPager.currentItem = index
                updateToolbarTitle()
            }
        }
    }

    private fun onLastStep(stepsOrder: StepsOrder) {
        // Without output from the travel details step the summary is not opened. The arguments
        // combine view model state, the launch arguments and that output.
        stepsOrder.travelDetailsStep.output?.let {
            navigationHelper.showBookingSummary(
                StepsSummaryViewModel.Arguments(
                    bookingToken = viewModel.state.bookingToken,
                    travelItinerary = viewModel.arguments.travelItinerary,
                    affilAttribution = viewModel.state.affilAttribution,
                    marketingAttribution = viewModel.state.marketingAttribution,
                    deeplinkId = viewModel.state.deeplinkId,
                    contactInfo = it.contactInfo,
                    isThrowAwayInfoShown = it.isThrowAwayInfoShown,
                    acceptedPrice = viewModel.state.acceptedPrice,
                    isBookingSmooth = viewModel.state.isBookingSmooth,
                    passengersArguments = viewModel.arguments.passengersArguments
                )
            )
        }
    }
}
