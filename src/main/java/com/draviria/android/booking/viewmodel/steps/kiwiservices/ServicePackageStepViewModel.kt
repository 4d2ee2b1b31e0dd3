/*
 * Runs the service-package booking step by connecting three nested widget view models to the
 * booking engines. Plans emitted by the connector are written into the booking ancillaries engine.
 * The engine's selected-bundle stream then flows back into the packages widget, so the widget and
 * engine stay in step through that loop. Offer-loading flags become Loading or Loaded view states,
 * and a not-selected validation result becomes an alert navigation action. The step's output
 * copies flight checks and passengers from the travel-details step, which must already have
 * produced output.
 */
package com.draviria.android.booking.viewmodel.steps.kiwiservices

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.connector.ServicePackagesConnector
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.viewmodel.booking.ServiceChoiceSkeletonViewModel
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.model.logic.steps.ServicePackageStep
import com.draviria.android.booking.model.logic.steps.ValidationResult
import com.draviria.android.booking.viewmodel.steps.base.StepViewModel
import com.draviria.android.servicepackage.viewmodel.ServicePackageWarningWidgetViewModel
import com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.filterAs
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ServicePackageStepViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    private val stepsEngine: StepsEngine,
    private val tripInfoEngine: TripInfoEngine,
    private val ancillariesEngine: AncillariesEngine,
    private val servicePackagesConnector: ServicePackagesConnector,
    private val bookingAncillariesEngine: BookingAncillariesEngine
) : StepViewModel<EmptyArguments, ServicePackageStep.Output, ServicePackageStep>(
    state,
    stepsEngine.stepsOrder.servicePackageStep
) {

    /**
     * Each nested widget view model is looked up in the injected map by its widget id from R.
     */
    private val servicePackagesWidgetViewModel =
        nestedViewModels.getBy<ServicePackagesWidgetViewModel>(R.id.service_packages_widget)
    private val warningWidgetViewModel =
        nestedViewModels.getBy<ServicePackageWarningWidgetViewModel>(R.id.service_packages_warning_widget)
    private val loadingWidgetViewModel =
        nestedViewModels.getBy<ServiceChoiceSkeletonViewModel>(R.id.service_packages_loading_widget)

    /**
     * The subscriptions are set up first. The warning widget then gets its arguments once, from
     * the time until departure read at construction. Later changes to that time are not pushed
     * again here.
     */
    init {
        subscribeToAncillariesEngine()
        subscribeToConnectors()
        subscribeToValidationResult()

        updateWarningWidgetArguments()
    }

    /**
     * Each plan the connector emits is stored as the selected package. The widget is not updated
     * directly here: it learns of the change through the engine's selectedAncBundleObservable
     * subscription below.
     */
    private fun subscribeToConnectors() {
        servicePackagesConnector.observeSelected()
            .subscribeOnIoThread(
                onNext = { selectedPlan ->
                    bookingAncillariesEngine.setSelectedServicePackage(selectedPlan)
                }
            ).storeDisposable(this)
    }

    private fun subscribeToAncillariesEngine() {
        ancillariesEngine.ancInfoBundleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The emitted bundle itself is ignored. The widget arguments are rebuilt from
                    // the engine's current selection on every emission.
                    updateServicePackagesWidgetArguments()
                },
                { Timber.e(it) }
            ).storeDisposable(this)

        // Maps the loading flag onto the screen state: true shows Loading, false shows Loaded.
        ancillariesEngine.isOffersLoading
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isLoading -> setViewState(if (isLoading) ViewState.Loading else ViewState.Loaded) },
                { Timber.e(it) }
            ).storeDisposable(this)

        // Each selected bundle pushes its service package into the widget, closing the loop
        // started by the connector subscription.
        bookingAncillariesEngine.selectedAncBundleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { ancBundle ->
                    servicePackagesWidgetViewModel.setSelectedPlan(ancBundle.servicePackage)
                },
                { Timber.e(it) }
            ).storeDisposable(this)
    }

    private fun subscribeToValidationResult() {
        // filterAs keeps only service-package validation results. The when below has a single
        // NotSelected branch, so any new result subtype needs its own navigation action there.
        step.validationResult
            .filterAs(ValidationResult.ServicePackageStep::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread(
                onNext = { validationResult ->
                    val navigationAction = when (validationResult) {
                        is ValidationResult.ServicePackageStep.NotSelected ->
                            NavigationAction.ShowNoSelectedAlert
                    }
                    sendNavigationAction(navigationAction)
                }
            )
            .storeDisposable(this)
    }

    private fun updateServicePackagesWidgetArguments() {
        // The selection may be null, and the safe call then passes a null plan, meaning nothing is
        // selected.
        val selectedPlan = bookingAncillariesEngine.getSelectedServicePackage()
        servicePackagesWidgetViewModel.onNewArguments(
            ServicePackagesWidgetViewModel.Arguments(
                selectedServicePackage = selectedPlan?.plan
            )
        )
    }

    private fun updateWarningWidgetArguments() {
        warningWidgetViewModel.onNewArguments(
            ServicePackageWarningWidgetViewModel.Arguments(
                timeUntilDeparture = tripInfoEngine.timeUntilDeparture
            )
        )
    }

    /**
     * fromCallable defers the reads until subscription. If the travel-details output is still
     * null, the !! throws, and the Single emits that exception as an error.
     */
    override fun provideOutput(): Single<ServicePackageStep.Output> = Single.fromCallable {
        val checkFlights = stepsEngine.stepsOrder.travelDetailsStep.output!!.checkFlights
        val passengers = stepsEngine.stepsOrder.travelDetailsStep.output!!.passengers

        ServicePackageStep.Output(
            checkFlights = checkFlights,
            passengers = passengers
        )
    }

    sealed class NavigationAction : BaseNavigationAction() {
        object ShowNoSelectedAlert : NavigationAction()
    }

    /**
     * The step takes no arguments, so the default is an empty instance.
     */
    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
}
