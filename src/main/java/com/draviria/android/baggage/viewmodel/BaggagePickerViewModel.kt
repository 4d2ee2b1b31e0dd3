/*
 * Backs the baggage picker screen: on creation it listens to the engine's bundle stream and turns
 * each emission into a bundle list for cabin or checked baggage, chosen by the picker mode in the
 * arguments. The user's choice is kept in selectedBaggage, and the save button is enabled only
 * while that choice differs from the one passed in. Saving sends the passenger id and the choice
 * through the emitter and then finishes the view state. Link, info and refresh requests go out as
 * navigation actions.
 */
package com.draviria.android.baggage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.baggage.connector.BaggagePickerEmitter
import com.draviria.android.baggage.engine.BaggageEngine
import com.draviria.android.baggage.model.logic.BaggageBundle
import com.draviria.android.baggage.model.logic.BaggageBundles
import com.draviria.android.baggage.model.logic.SelectedBaggage
import com.draviria.android.baggage.model.logic.input.BaggageInput
import com.draviria.android.baggage.model.ui.BaggageBundleVisual
import com.draviria.android.baggage.model.ui.BaggageBundleVisualFactory
import com.draviria.android.baggage.model.ui.BaggageVisual
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread

import io.reactivex.android.schedulers.AndroidSchedulers

class BaggagePickerViewModel(
    state: SavedStateHandle,
    private val baggageEngine: BaggageEngine,
    private val baggageBundleVisualFactory: BaggageBundleVisualFactory,
    private val baggagePickerEmitter: BaggagePickerEmitter
) : BaseViewModel<BaggagePickerViewModel.Arguments>(state) {

    val visual: LiveData<BaggageVisual> by liveData(BaggageVisual.emptyVisual)
    /**
     * Starts from the selection passed in the arguments, which is also the baseline that
     * onBaggageSelected compares against.
     */
    val selectedBaggage: LiveData<SelectedBaggage> by stateLiveData(initialValue = arguments.selectedBaggage)
    val isSaveButtonEnabled: MutableLiveData<Boolean> by stateLiveData(initialValue = false)

    init {
        // Subscribing in init means the bundle list is filled as soon as the engine emits, with no
        // call needed from the screen.
        subscribeToBaggageBundles()
    }

    /**
     * Used when no arguments are supplied: an empty selection, passenger 0 as an adult with an
     * empty list, in cabin mode.
     */
    override fun createDefaultArguments() = Arguments(
        SelectedBaggage(),
        BaggageInput(0, BaggageInput.PassengerCategory.ADULT, listOf()),
        PickerMode.CABIN_BAGGAGE
    )

    /**
     * Only the slot for the current mode changes. A null index clears it, and so does an index
     * that matches no bundle in the engine's current bundles, because find returns null.
     */
    fun onBaggageSelected(bagIndex: Int?) {
        val baggage = when (arguments.pickerMode) {
            PickerMode.CABIN_BAGGAGE -> selectedBaggage.value!!.copy(
                handBags = bagIndex?.let { baggageEngine.bundles.handBagBundles.find { it.index == bagIndex } }
            )
            PickerMode.CHECKED_BAGGAGE -> selectedBaggage.value!!.copy(
                holdBags = bagIndex?.let { baggageEngine.bundles.holdBagBundles.find { it.index == bagIndex } }
            )
        }

        selectedBaggage.setValue(baggage)
        // Compared with equals against the initial selection, so picking the original bag again
        // turns the button off.
        isSaveButtonEnabled.setValue(baggage != arguments.selectedBaggage)
    }

    fun onLearnMoreClicked() = sendNavigationAction(NavigationAction.OpenLearnMoreAction)

    fun onLinkClicked(title: String, url: String) =
        sendNavigationAction(NavigationAction.OpenUrlAction(title, url))

    fun expandBaggage() {
        // Does nothing while visual holds no value. Once expanded, later bundle updates keep the
        // show-more control hidden.
        visual.value?.let {
            val updated = it.copy(isBaggageExpanded = true, isShowMoreVisible = false)
            visual.setValue(updated)
        }
    }

    fun onDisabledBagsInMmbClick() {
        sendNavigationAction(NavigationAction.OpenDisabledInMmbAction)
    }

    fun onAirportRulesClick() {
        sendNavigationAction(NavigationAction.OpenAirportRulesAction)
    }

    fun onSaveClick() {
        // The result is emitted before the Finished state is set, so the receiver gets the choice
        // before the screen closes.
        baggagePickerEmitter.emitResult(
            BaggagePickerViewModel.Result(
                arguments.baggageInput.passengerId,
                selectedBaggage.value!!
            )
        )
        setViewState(ViewState.Finished)
    }

    fun onCloseClick() = setViewState(ViewState.Finished)

    private fun subscribeToBaggageBundles() {
        baggageEngine.bundlesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ baggageBundles ->
                updateVisual(baggageBundles)
                // Runs after each emission, once the visual already holds the new bundles.
                refreshSelected()
            })
            .storeDisposable(this)
    }

    private fun getBaggageVisualForCategory(
        baggageBundles: BaggageBundles,
        category: BaggageBundle.CombinationCategory
    ): List<BaggageBundleVisual> = baggageBundleVisualFactory.from(
        baggageInput = arguments.baggageInput,
        combinationCategory = category,
        handBagsBundles = baggageBundles.handBagBundles,
        holdBagsBundles = baggageBundles.holdBagBundles,
        onUrlClick = { title, url -> onLinkClicked(title, url) }
    )

    private fun updateVisual(baggageBundles: BaggageBundles) {
        val bundleVisuals = when (arguments.pickerMode) {
            PickerMode.CABIN_BAGGAGE -> getBaggageVisualForCategory(
                baggageBundles,
                BaggageBundle.CombinationCategory.HAND_BAGGAGE
            )
            PickerMode.CHECKED_BAGGAGE -> getBaggageVisualForCategory(
                baggageBundles,
                BaggageBundle.CombinationCategory.HOLD_BAGGAGE
            )
        }

        // For example, 5 bundles that are not expanded give true, and exactly 3 give false. The !!
        // relies on visual starting from emptyVisual.
        val isExpandable = bundleVisuals.size > 3 && !visual.value!!.isBaggageExpanded
        visual.value?.let {
            val updated = it.copy(
                baggageBundles = bundleVisuals,
                isShowMoreVisible = isExpandable,
                isDisabledInMmbNoteVisible = arguments.baggageInput.isDisabledInMmb,
                airportRulesPlaces = arguments.baggageInput.airportRulesPlaces,
                canDisplayAirportRules = arguments.pickerMode == PickerMode.CHECKED_BAGGAGE
            )
            visual.setValue(updated)
        }
    }

    private fun refreshSelected() = sendNavigationAction(NavigationAction.RefreshSelectedAction)

    /**
     * The picker mode decides which combination category is shown and which slot of the selection
     * a tap replaces.
     */
    data class Arguments(
        val selectedBaggage: SelectedBaggage,
        val baggageInput: BaggageInput,
        val pickerMode: PickerMode
    ) : PersistentData()

    /**
     * Emitted on save. The id comes from the baggage input, not from the selection.
     */
    data class Result(
        val passengerId: Int,
        val selectedBaggage: SelectedBaggage
    ) : PersistentData()

    enum class PickerMode {
        CABIN_BAGGAGE, CHECKED_BAGGAGE
    }

    /**
     * RefreshSelectedAction is sent after each bundle update, while the others come from user
     * taps.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        object OpenLearnMoreAction : NavigationAction()
        data class OpenUrlAction(val title: String, val url: String) : NavigationAction()
        object OpenDisabledInMmbAction : NavigationAction()
        object OpenAirportRulesAction : NavigationAction()
        object RefreshSelectedAction : NavigationAction()
    }
}
