/*
 * Drives the fare-types booking step by linking a nested fare-types widget with the ancillaries
 * engines. Offer loading becomes the view state, and each bundle update refreshes the widget's
 * base fare price and US-citizen flag. Selections from the connector go to the booking ancillaries
 * engine, and that engine's selected bundle is pushed back into the widget. The step's validation
 * results are turned into navigation events. All subscriptions start in init and are registered
 * with storeDisposable(this).
 */
package com.draviria.android.booking.viewmodel.steps.faretypes

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.logic.steps.FareTypesStep
import com.draviria.android.booking.model.logic.steps.ValidationResult
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.base.StepViewModel
import com.draviria.android.faretypes.connector.FareTypesConnector
import com.draviria.android.faretypes.viewmodel.FareTypesWidgetViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.filterAs
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

class FareTypesStepViewModel(
        state: SavedStateHandle,
        nestedViewModels: Map<Int, @JvmSuppressWildcards ViewModel<*>>,
        private val stepsEngine: StepsEngine,
        private val ancillariesEngine: AncillariesEngine,
        private val bookingAncillariesEngine: BookingAncillariesEngine,
        private val bookingEventTracker: BookingEventTracker,
        private val fareTypesConnector: FareTypesConnector,
        private val passengersEngine: PassengersEngine
) : StepViewModel<EmptyArguments, FareTypesStep.Output, FareTypesStep>(state,
        stepsEngine.stepsOrder.fareTypesStep) {

    /**
     * Looked up by the fare_types id among the injected nested models. Kotlin runs initializers in
     * declaration order, so this must stay above the init block that uses it.
     */
    private val fareTypesWidgetViewModel: FareTypesWidgetViewModel =
            nestedViewModels.getBy(R.id.fare_types)

    init {
        subscribeToAncillariesEngine()
        subscribeToConnectors()
        subscribeToValidationResult()

        // Seeds the widget once at creation; later updates come from each ancInfoBundleObservable
        // emission.
        updateFareTypesWidgetArguments()
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    override fun provideOutput(): Single<FareTypesStep.Output> {
        // The fromCallable defers the reads until subscription. The !! throws if the
        // travel-details step has no output at that point.
        return Single.fromCallable {
            FareTypesStep.Output(checkFlights = stepsEngine.stepsOrder.travelDetailsStep.output!!.checkFlights,
                    passengers = passengersEngine.passengers)
        }
    }

    private fun subscribeToAncillariesEngine() {
        ancillariesEngine.isOffersLoading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // true maps to Loading and false to Loaded.
                    setViewState(if (it) ViewState.Loading else ViewState.Loaded)
                }, { Timber.e(it) })
                .storeDisposable(this)

        // An error on this stream goes to onFareTypesError, which skips past this step instead of
        // only logging.
        ancillariesEngine.ancInfoBundleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateFareTypesWidgetArguments()
                }, ::onFareTypesError)
                .storeDisposable(this)

        bookingAncillariesEngine.selectedAncBundleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Sets the widget's chosen plan to the fareType of whichever bundle the engine
                    // reports as selected.
                    fareTypesWidgetViewModel.setSelectedPlan(it.fareType)
                }, { Timber.e(it) })
                .storeDisposable(this)
    }

    private fun subscribeToConnectors() {
        fareTypesConnector.observeSelected()
                .subscribeOnIoThread({
                    // Only onNext is passed, so no error callback is given here.
                    bookingAncillariesEngine.setSelectedFareType(it)
                })
                .storeDisposable(this)
    }

    private fun subscribeToValidationResult() {
        step.validationResult.filterAs(ValidationResult.FareTypesStep::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread({
                    // The when covers all three results, each mapped to one NavigationEvent. Only
                    // Upgrade also records a tracking event before the modal event is sent.
                    val event = when (it) {
                        ValidationResult.FareTypesStep.NotSelected -> NavigationEvent.ShowNotSelectedAlert
                        ValidationResult.FareTypesStep.Upgrade -> {
                            bookingEventTracker.trackFareTypesUpgradeModalDisplayed()
                            NavigationEvent.ShowUpgradeModal
                        }
                        ValidationResult.FareTypesStep.UpgradeDismissed -> NavigationEvent.OnUpgradeDismissed
                    }
                    sendNavigationAction(event)
                })
                .storeDisposable(this)
    }

    private fun updateFareTypesWidgetArguments() {
        // hasUsCitizen is true if any passenger's nationality lowercases to "us", so "US" or "Us"
        // count. A null nationality never matches.
        fareTypesWidgetViewModel.onNewArguments(FareTypesWidgetViewModel.Arguments(
                baseFarePrice = stepsEngine.stepsOrder.travelDetailsStep.output!!.checkFlights.total,
                hasUsCitizen = passengersEngine.passengers.any { it.nationality?.lowercase() == "us" }))
    }

    private fun onFareTypesError(throwable: Throwable) {
        Timber.e(throwable)
        // After logging, the flow moves on to the next step rather than staying on a step whose
        // offers failed.
        stepsEngine.goNextStep()
    }

    /**
     * Actions sent through sendNavigationAction by subscribeToValidationResult, one per validation
     * result.
     */
    sealed class NavigationEvent : BaseNavigationAction() {
        object ShowNotSelectedAlert : NavigationEvent()
        object ShowUpgradeModal : NavigationEvent()
        object OnUpgradeDismissed : NavigationEvent()
    }
}
