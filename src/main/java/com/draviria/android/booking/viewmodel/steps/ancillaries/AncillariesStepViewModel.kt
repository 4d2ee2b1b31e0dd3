/*
 * Runs the ancillaries booking step: it asks AncillariesEngine for offers when the input is valid,
 * then turns each bundle the engine emits into an AncillariesVisual. The engine's loading flag and
 * bundle stream both drive setViewState and updateVisual on the main thread. Display tracking per
 * offer is kept to once per State through flags. The step's output carries no data.
 */
package com.draviria.android.booking.viewmodel.steps.ancillaries

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundle
import com.draviria.android.ancillaries.model.logic.booking.airHelpPlus
import com.draviria.android.ancillaries.model.logic.booking.blueRibbon
import com.draviria.android.ancillaries.model.logic.booking.input.AncillariesInput
import com.draviria.android.ancillaries.model.ui.booking.AncillariesVisual
import com.draviria.android.ancillaries.model.ui.booking.AncillariesVisualFactory
import com.draviria.android.ancillaries.tracking.BookingSeatingTracker
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.logic.steps.AncillariesStep
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.base.StepViewModel
import com.draviria.android.core.helper.EventHelper
import com.evtevia.skypicker.extension.CombineToPair
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

class AncillariesStepViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, @JvmSuppressWildcards ViewModel<*>>,
    stepsEngine: StepsEngine,
    private val ancillariesVisualFactory: AncillariesVisualFactory,
    private val ancillariesEngine: AncillariesEngine,
    private val bookingSeatingTracker: BookingSeatingTracker,
    private val bookingEventTracker: BookingEventTracker,
    private val eventHelper: EventHelper
) : StepViewModel<AncillariesStepViewModel.Arguments, AncillariesStep.Output, AncillariesStep>(
    state,
    stepsEngine.stepsOrder.ancillariesStep
) {

    /**
     * Starts from the input in the initial arguments with all display flags false; onNewArguments
     * can later replace its input.
     */
    private val ancillariesState by stateProperty(null, State.create(arguments.ancillariesInput))

    val ancillariesVisual: LiveData<AncillariesVisual> by liveData(AncillariesVisual())

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    init {
        // Offers are requested only for a valid input, but the subscriptions below are made in
        // every case, so a later valid input from onNewArguments is still shown.
        if (arguments.ancillariesInput.isValid()) {
            requestAncillaries()
        }

        subscribeToAncillaries()

        // Sets the step view state from the offers loading flag and refreshes the visual
        // with the latest ancillary data.
        ancillariesEngine.isOffersLoading
            .withLatestFrom(ancillariesEngine.ancInfoBundleObservable, CombineToPair<Boolean, AncInfoBundle>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (isLoading, ancInfoBundle) ->
                setViewState(if (isLoading) ViewState.Loading else ViewState.Loaded)
                // setViewState runs first so updateVisual sees the new state; for example,
                // isLoading true gives Loading, and the factory gets false for its error argument.
                // Because of withLatestFrom, loading-flag emissions before the first bundle are
                // dropped.
                updateVisual(ancInfoBundle)
            }
            .storeDisposable(this)

        ancillariesEngine
            .ancInfoBundleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { ancInfoBundle ->
                    Timber.d("registerSubscribers(): AncillaryOffersResponse: $ancInfoBundle")
                    // Every bundle also marks the step Loaded, regardless of the loading flag.
                    setViewState(ViewState.Loaded)
                },
                {
                    // A failure of the bundle stream puts the step into an error state, which
                    // updateVisual then passes to the factory as true.
                    Timber.e(it, "subscribeToCheckAncillaries(): ")
                    setViewState(ViewState.Error("subscribeToCheckAncillaries()"))
                }
            )
            .storeDisposable(this)

        // Runs once per view model instance, since it sits in init.
        bookingEventTracker.trackBookingPageDisplayed()
    }

    override fun onNewArguments(arguments: Arguments) {
        Timber.d("onNewArguments()")
        super.onNewArguments(arguments)

        // Requests again only when the new input differs by equals from the stored one and is
        // valid; an identical or invalid input leaves the state and offers unchanged.
        if (arguments.ancillariesInput != ancillariesState.ancillariesInput && arguments.ancillariesInput.isValid()) {
            // Stored before the request because requestAncillaries reads the input from the state,
            // not from the arguments.
            ancillariesState.ancillariesInput = arguments.ancillariesInput

            requestAncillaries()
        }
    }

    override fun provideOutput(): Single<AncillariesStep.Output> {
        // Emits a new empty Output at once; no ancillary data from this step goes into it.
        return Single.just(AncillariesStep.Output())
    }

    private fun requestAncillaries() {
        val ancillariesInput = ancillariesState.ancillariesInput

        ancillariesEngine.getOffers(ancillariesInput)
    }

    /**
     * Subscribes to ancillary data to update corresponding ancillary UI every time the data change.
     */
    private fun subscribeToAncillaries() {
        ancillariesEngine
            .ancInfoBundleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({
                // Together with the loading-flag subscription, updateVisual can run more than once
                // for the same bundle, which is why the tracking helpers guard with flags.
                updateVisual(it)
            })
            .storeDisposable(this)
    }

    /**
     * Publishes ancillary data from [ancInfoBundle] to UI and triggers tracking of displayed offers.
     *
     * @param ancInfoBundle ancillary data
     */
    private fun updateVisual(ancInfoBundle: AncInfoBundle) {
        val thirdPartyAnc = ancInfoBundle.thirdPartyAnc
        // The factory is told whether the step is currently in an error state, so the visual
        // reflects the last setViewState call.
        ancillariesVisual.setValue(ancillariesVisualFactory.from(viewState.value is ViewState.Error, ancInfoBundle))

        if (thirdPartyAnc.blueRibbon != null) trackBlueRibbonBagsDisplayed()
        if (thirdPartyAnc.airHelpPlus != null) trackAirHelpDisplayed()
        if (ancInfoBundle.seatingInfo
                .isAvailable()
        ) trackSeatingDisplayed()
    }

    private fun trackAirHelpDisplayed() {
        // The flag is set after the event, so a later bundle that still has AirHelp does not track
        // again for this State.
        if (!ancillariesState.airHelpDisplayEventLogged) {
            eventHelper.trackAirHelpDisplayed()
            ancillariesState.airHelpDisplayEventLogged = true
        }
    }

    private fun trackBlueRibbonBagsDisplayed() {
        // Same once-only rule as trackAirHelpDisplayed, with its own flag.
        if (!ancillariesState.blueRibbonBagsDisplayEventLogged) {
            eventHelper.trackBlueRibbonBagsDisplayed()
            ancillariesState.blueRibbonBagsDisplayEventLogged = true
        }
    }

    private fun trackSeatingDisplayed() {
        // Seating is reported to bookingSeatingTracker rather than eventHelper, under the same
        // once-only rule.
        if (!ancillariesState.seatingDisplayEventLogged) {
            bookingSeatingTracker.onDisplayed()
            ancillariesState.seatingDisplayEventLogged = true
        }
    }

    /**
     * The default input is AncillariesInput(), and its isValid result decides whether init
     * requests offers.
     */
    open class Arguments(
        val ancillariesInput: AncillariesInput = AncillariesInput()
    ) : PersistentData()

    class State private constructor(
        var ancillariesInput: AncillariesInput,
        var airHelpDisplayEventLogged: Boolean,
        var blueRibbonBagsDisplayEventLogged: Boolean,
        var seatingDisplayEventLogged: Boolean
    ) : PersistentData() {

        companion object {
            /**
             * The private constructor makes every State start here, with all three display flags
             * false.
             */
            fun create(ancillariesInput: AncillariesInput): State {
                return State(ancillariesInput, false, false, false)
            }
        }
    }
}
