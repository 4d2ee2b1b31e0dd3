/*
 * Runs the payment step of the booking flow. On creation it sends a navigation action to show the
 * payment screen, using the contact email from the travel-details step output. It also passes the
 * time until departure to the nested service-package warning widget, tracks the page display and
 * logs sensitive device info once. Afterwards, payment-step validation failures coming from the
 * step are turned into a missing-fields alert. isStepActive reports whether the steps engine's
 * active step is this payment step.
 */
package com.draviria.android.booking.viewmodel.steps.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.helper.RiskifiedHelper
import com.draviria.android.booking.model.logic.steps.PaymentStep
import com.draviria.android.booking.model.logic.steps.ValidationResult
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.base.StepViewModel
import com.draviria.android.payment.viewmodel.PaymentViewModel
import com.draviria.android.servicepackage.viewmodel.ServicePackageWarningWidgetViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.filterAs
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class PaymentStepViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    private val bookingEventTracker: BookingEventTracker,
    private val riskifiedHelper: RiskifiedHelper,
    private val stepsEngine: StepsEngine,
    private val tripInfoEngine: TripInfoEngine
) : StepViewModel<EmptyArguments, PaymentStep.Output, PaymentStep>(state, stepsEngine.stepsOrder.paymentStep) {

    /**
     * Only step-change events count, and distinctUntilChanged emits only when the payment step
     * becomes active or stops being active. Moving between two other steps emits nothing. The
     * stream is built on first access.
     */
    val isStepActive: LiveData<Boolean> by lazy {
        stepsEngine.navigationEvent
            .filterAs(StepsEngine.StepsEvent.OnStepChanged::class.java)
            .map { it.activeStep.step is PaymentStep }
            .distinctUntilChanged()
            .asLiveData()
    }

    private val warningWidgetViewModel: ServicePackageWarningWidgetViewModel =
        nestedViewModels.getBy(R.id.kiwi_services_payment_warning)

    /**
     * Starts false and is set to true after the first logging, so later calls to logSensitiveData
     * return early.
     */
    private var isSensitiveDeviceInfoLogged by stateProperty(defaultValue = false)

    init {
        // Only payment-step validation results pass the filter, and each MissingFields result
        // becomes a missing-fields alert sent on the main thread. The subscription is stored with
        // this view model's disposables.
        step.validationResult.filterAs(ValidationResult.PaymentStep::class.java).map { event ->
            when (event) {
                is ValidationResult.PaymentStep.MissingFields -> NavigationEvent.ShowMissingFieldsAlert
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ sendNavigationAction(it) }).storeDisposable(this)

        showGenericPaymentFragment()
        updateWarningWidgetArguments()
        trackDisplayed()
        logSensitiveData()
    }

    override fun provideOutput(): Single<PaymentStep.Output> {
        return Single.just(PaymentStep.Output())
    }

    override fun createDefaultArguments(): EmptyArguments {
        return EmptyArguments()
    }

    private fun showGenericPaymentFragment() {
        // The non-null assertion throws if the travel-details step has no output yet, so that step
        // must finish before this view model is built.
        val travelDetailsOutput = stepsEngine.stepsOrder.travelDetailsStep.output!!
        val visitorEmail = travelDetailsOutput.contactInfo.email
        val args = PaymentViewModel.Arguments(visitorEmail)
        sendNavigationAction(NavigationEvent.ShowPayment(args))
    }

    private fun updateWarningWidgetArguments() {
        warningWidgetViewModel.onNewArguments(
            ServicePackageWarningWidgetViewModel.Arguments(
                timeUntilDeparture = tripInfoEngine.timeUntilDeparture
            )
        )
    }

    private fun trackDisplayed() {
        bookingEventTracker.trackBookingPageDisplayed()
    }

    private fun logSensitiveData() {
        if (isSensitiveDeviceInfoLogged) {
            // No need to log this more than once
            return
        }
        // The flag is set only after this call returns, so a throwing call leaves it false.
        riskifiedHelper.logSensitiveDeviceInfo()
        isSensitiveDeviceInfoLogged = true
    }

    /**
     * These are the two navigation actions this view model sends.
     */
    sealed class NavigationEvent : BaseNavigationAction() {
        object ShowMissingFieldsAlert : NavigationEvent()
        data class ShowPayment(val arguments: PaymentViewModel.Arguments) : NavigationEvent()
    }
}
