/*
 * Backs a saved-travelers list widget: it starts a traveler fetch when created and on refresh, and
 * builds selectable summary visuals from the account engine's traveler stream. The visible list is
 * derived by dropping hidden ids, pairing each emission with the current selection and passing
 * both to the visual factory. Clicks either toggle a selection id, which re-emits the list, or
 * emit navigation actions. Host-supplied flags and the selection are held through the saved state
 * handle.
 */
package com.draviria.android.savedtravelers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.extension.combineWith
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.savedtravelers.adapter.SavedTravelersListAdapter
import com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventTracker
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnMainThread
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.savedtravelers.SavedTravelerVisualFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SavedTravelerListWidgetViewModel(
    state: SavedStateHandle,
    private val eventTracker: SavedTravelersEventTracker,
    private val accountEngine: AccountEngine,
    private val savedTravelerFactory: SavedTravelerVisualFactory,
    private val networkHelper: NetworkHelper
) : BaseViewModel<EmptyArguments>(state), SavedTravelersListAdapter.OnEventListener {

    /**
     * One-shot navigation requests sent to the view through sendNavigationAction.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        data class ShowTravelerDetail(val travelerId: String) : NavigationAction()
        object ShowEditTravelerNotAvailable : NavigationAction()
        data class ShowAddTraveler(val arguments: BaseTravelerEditViewModel.TravelerArguments) :
            NavigationAction()
    }

    // Non-empty traveler lists without the hidden ones, combined with the current selection
    val travelers: LiveData<List<TravelerSummaryVisual>> by lazy {
        // Empty traveler lists are dropped before hiding, but a list that becomes empty only after
        // hiding still passes through. travelersIdToHide is read on each emission, so later
        // changes apply from the next emission on.
        val stringObservable = accountEngine.travelers
            .filter { it.isNotEmpty() }
            .map { travelers ->
                travelers.filterNot { traveler ->
                    this.travelersIdToHide.contains(traveler.id)
                }
            }

        // Tracking fires on every recomputation, including each selection toggle, and not only on
        // the first display.
        stringObservable.asLiveData()
            .combineWith(selectedTravelerIds) { list, selectedId -> list to selectedId }
            .map { (travelers, selectedIds) ->
                eventTracker.trackSavedTravelersDisplayedList(source, travelers.size)
                savedTravelerFactory.createSummariesFromTravelers(travelers, isSelectable, selectedIds)
            }
    }

    /**
     * These values are read when they are used (mapping, clicks, building the add form), so the
     * host should set them before the user interacts.
     */
    var isSelectable: Boolean by stateProperty(defaultValue = false)
    val selectedTravelerIds: LiveData<List<String>> by stateLiveData(initialValue = listOf())
    var source: Source by stateProperty(defaultValue = Source.PROFILE)
    var travelersIdToHide: List<String> by stateProperty(defaultValue = listOf())
    var isTravelDocumentNeeded: Boolean by stateProperty(defaultValue = false)
    var isTravelDomesticToRussian: Boolean by stateProperty(defaultValue = false)

    /**
     * Loading starts as soon as the view model is created, before any observer subscribes to
     * travelers.
     */
    init {
        fetchTravelers()
    }

    fun onRefresh() {
        fetchTravelers()
    }

    override fun onTravelerClick(id: String) {
        Timber.d("onTravelerClick(): position: %s", id)
        eventTracker.trackSavedTravelersPassengerSelected(
            source,
            travelers.value!!.size,
            travelers.value!!.indexOfFirst { it.id == id }
        )
        // In selectable mode a click only changes the selection, and the selection drives a new
        // list through combineWith.
        if (isSelectable) {
            addOrRemoveId(id)
        } else {
            sendNavigationAction(NavigationAction.ShowTravelerDetail(id))
        }
    }

    override fun onAddTravelerClick() {
        Timber.d("onAddTravelerClick()")
        // When offline, nothing is tracked and the view is told editing is unavailable.
        if (networkHelper.isInternetAvailable()) {
            eventTracker.trackSavedTravelersAddPassengerSelected(
                source,
                accountEngine.fetchedTravelers.size
            )
            // Branch order matters: a required travel document overrides the source. For example,
            // source PROFILE with isTravelDocumentNeeded true gives Edit with an empty document
            // form, not Add.
            val travelDocumentFormConfig = when {
                isTravelDocumentNeeded ->
                    BaseTravelerEditViewModel.TravelerArguments.TravelDocumentFormConfig.Edit(
                        TravelerEditForm.TravelDocumentForm(),
                        isTravelDomesticToRussian
                    )
                source == Source.PROFILE ->
                    BaseTravelerEditViewModel.TravelerArguments.TravelDocumentFormConfig.Add
                else -> BaseTravelerEditViewModel.TravelerArguments.TravelDocumentFormConfig.Hidden
            }

            // The new traveler is never marked as the owner. Personal details always open in add
            // mode with the domestic-to-Russian flag passed through.
            val arguments = BaseTravelerEditViewModel.TravelerArguments(
                source = source,
                personalDetailsFormConfig =
                    BaseTravelerEditViewModel
                        .TravelerArguments
                        .PersonalDetailsFormConfig
                        .Add(isTravelDomesticToRussian),
                travelDocumentFormConfig = travelDocumentFormConfig,
                isOwner = false
            )
            sendNavigationAction(NavigationAction.ShowAddTraveler(arguments))
        } else {
            sendNavigationAction(NavigationAction.ShowEditTravelerNotAvailable)
        }
    }

    override fun createDefaultArguments() = EmptyArguments()

    /**
     * Toggles membership: with ["a","b"], clicking "a" gives ["b"], then clicking "c" gives
     * ["b","c"]. A fresh immutable list is set so the value is a new object.
     */
    private fun addOrRemoveId(id: String) {
        val list = selectedTravelerIds.value!!.toMutableList()
        if (list.contains(id)) {
            list.remove(id)
        } else {
            list.add(id)
        }
        selectedTravelerIds.setValue(list.toList())
    }

    /**
     * Loading is shown on subscribe and Loaded after termination, whether the fetch succeeds or
     * fails. The fetched value isn't read here, because the list comes from
     * accountEngine.travelers. The subscription is stored against this view model.
     */
    private fun fetchTravelers(): Disposable {
        return accountEngine.fetchTravelers()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { setViewState(ViewState.Loading) }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { setViewState(ViewState.Loaded) }
            .subscribeOnMainThread()
            .also { it.storeDisposable(this) }
    }
}
