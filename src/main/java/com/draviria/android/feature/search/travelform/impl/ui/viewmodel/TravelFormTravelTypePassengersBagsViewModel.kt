/*
 * Backs the travel-type and passengers/bags section of a travel form by exposing the current
 * travel params from the engine's state flow. Both click handlers send debounced navigation
 * actions that carry the current values to the matching picker. Each picker result is written back
 * through ChangeTravelParamsUseCase and recorded with the trackers. A travel type change runs in
 * viewModelScope: it sets the new type, then applies the engine state found for that type.
 */
package com.draviria.android.feature.search.travelform.impl.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.base.di.IChangeTravelTypeUseCase
import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.passengersbagspicker.api.toPassengersBagsPickerArguments
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelform.impl.ui.event.TravelTypePassengersBagsNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.extension.firstOfType
import com.draviria.android.feature.search.travelform.impl.ui.usecase.ChangeTravelParamsUseCase
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

internal class TravelFormTravelTypePassengersBagsViewModel(
    private val changeTravelParamsUseCase: ChangeTravelParamsUseCase,
    private val changeTravelTypeUseCase: IChangeTravelTypeUseCase,
    private val formEventTracker: TravelFormEventTracker,
    private val searchEventTracker: ISearchEventTracker,
    private val travelParamsEngine: ITravelParamsEngine,
) : ComposeViewModel(), INavigationDelegate<TravelTypePassengersBagsNavigationAction> by NavigationDelegate() {
    /**
     * One instance is shared by both click handlers, so they debounce through the same object.
     */
    private val debounceAspect = DebounceAspect()

    /**
     * Any state other than Loaded maps to a default TravelParams(), so callers of value always get
     * params; stateIn starts from that same default.
     */
    val travelParams = travelParamsEngine.travelParamsState
        .map { if (it is ITravelParamsEngine.State.Loaded) it.travelParams else TravelParams() }
        .stateIn(TravelParams())

    fun onTravelTypeClick() {
        debounceAspect.debounce {
            sendNavigationAction(
                action = TravelTypePassengersBagsNavigationAction.ShowTravelTypePicker(
                    travelType = travelParams.value.travelType,
                ),
            )
        }
    }

    fun onPassengersAndBagsClick() {
        debounceAspect.debounce {
            sendNavigationAction(
                action = TravelTypePassengersBagsNavigationAction.ShowPassengersBagsPicker(
                    arguments = travelParams.value.toPassengersBagsPickerArguments(),
                ),
            )
        }
    }

    fun onPassengersAndBagsResult(result: IPassengersBagsPickerNavContracts.Result) {
        // Counts are captured before the copy so the tracker can compare old and new values, for
        // example 1 adult before and 2 after.
        val (prevAdultsCount, prevChildrenCount, prevInfantsCount) =
            travelParams.value.let { Triple(it.adultsCount, it.childrenCount, it.infantsCount) }
        // This local shadows the property, so the use case and the tracker below both receive the
        // updated copy rather than travelParams.value.
        val travelParams =
            travelParams.value.copy(
                cabinClass = result.selectedCabinClass,
                mixedCabinClasses = result.mixedCabinClasses,
                adultsCount = result.adultsCount,
                childrenCount = result.childrenCount,
                infantsCount = result.infantsCount,
                cabinBagsCount = result.cabinBagsCount,
                checkedBagsCount = result.checkedBagsCount,
            )
        changeTravelParamsUseCase(travelParams)

        // Runs after the change call, passing the new params together with the previous three
        // counts.
        formEventTracker.onCarriageSelected(travelParams, prevAdultsCount, prevChildrenCount, prevInfantsCount)
    }

    fun onTravelTypeResult(selectedTravelType: TravelType) {
        // Choosing the type that is already active changes nothing and is tracked as a close
        // tapped from the trip type source.
        if (selectedTravelType != travelParams.value.travelType) {
            viewModelScope.launch {
                changeTravelTypeUseCase.setTravelType(travelType = selectedTravelType)
                // Runs only after setTravelType returns, taking the first engine state matching
                // the selected type and applying it as the new params.
                changeTravelParamsUseCase(travelParamsEngine.travelParamsState.firstOfType(selectedTravelType))
            }
            // Fires straight away, without waiting for the launched change to finish.
            formEventTracker.trackSearchTripTypeSelected(type = selectedTravelType)
        } else {
            searchEventTracker.trackSearchCloseTapped(source = Source.TRAVEL_TRIP_TYPE)
        }
    }
}
