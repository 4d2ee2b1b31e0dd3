/*
 * Holds the state for a picker of passenger counts (adults, children, infants), cabin and checked
 * bag counts and cabin class. The state is seeded from the navigation arguments, with every count
 * clamped to its limit. Screen events go through onPassengersBagsEvent to private handlers. Each
 * handler rewrites its count and recomputes the dependent maxima inside a single atomic StateFlow
 * update. Passenger limits share a total of 9, and infants may not outnumber adults. Save turns
 * the current state into a Result for navigation, while close records a tracking event before
 * navigating away.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.base.domain.getMaxCabinBags
import com.draviria.android.feature.search.base.domain.getMaxCheckedBags
import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class PassengersBagsPickerViewModel(
    state: SavedStateHandle,
    private val searchEventTracker: ISearchEventTracker
) : BaseViewModel<IPassengersBagsPickerNavContracts.Arguments>(state) {

    /**
     * The initial maxima are computed from the raw argument counts, not the clamped ones. For
     * example, adults 1, children 0 and infants 0 give maxAdults 9, maxChildren 8 and maxInfants
     * min(8, 9, 1) = 1. Bag limits come from getMaxCabinBags and getMaxCheckedBags, which take
     * adults and children only.
     */
    private val _uiState: MutableStateFlow<UiState> by savedMutableStateFlow(
        with(arguments) {
            UiState(
                travelType = travelType,
                adultsCount = adultsCount.coerceIn(minimumValue = 1, maximumValue = getMaxAdults(childrenCount, infantsCount)),
                maxAdults = getMaxAdults(childrenCount, infantsCount),
                childrenCount = childrenCount.coerceIn(minimumValue = 0, maximumValue = getMaxChildren(adultsCount, infantsCount)),
                maxChildren = getMaxChildren(adultsCount, infantsCount),
                infantsCount = infantsCount.coerceIn(minimumValue = 0, maximumValue = getMaxInfants(adultsCount, childrenCount)),
                maxInfants = getMaxInfants(adultsCount, childrenCount),
                cabinBagsCount = cabinBagsCount.coerceIn(minimumValue = 0, maximumValue = getMaxCabinBags(adultsCount, childrenCount)),
                maxCabinBags = getMaxCabinBags(adultsCount, childrenCount),
                checkedBagsCount = checkedBagsCount.coerceIn(minimumValue = 0, maximumValue = getMaxCheckedBags(adultsCount, childrenCount)),
                maxCheckedBags = getMaxCheckedBags(adultsCount, childrenCount),
                selectedCabinClass = cabinClass,
                mixedCabinClasses = mixedCabinClasses
            )
        },
        viewModelScope
    )

    /**
     * Read-only view for the screen. The private helpers below also read its current value.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The return type is Nothing, so opening the picker without arguments always fails with
     * MissingArgumentsException.
     */
    override fun createDefaultArguments(): Nothing {
        throw MissingArgumentsException()
    }

    /**
     * Every event maps to exactly one handler, and only close and save produce navigation.
     */
    fun onPassengersBagsEvent(event: PassengersBagsEvent) {
        when (event) {
            is PassengersBagsEvent.OnAdultsCountChange -> updateAdultsCount(event.count)
            is PassengersBagsEvent.OnChildrenCountChange -> updateChildrenCount(event.count)
            is PassengersBagsEvent.OnInfantsCountChange -> updateInfantsCount(event.count)
            is PassengersBagsEvent.OnCabinBagsCountChange -> updateCabinBagsCount(event.count)
            is PassengersBagsEvent.OnCheckedBagsCountChange -> updateCheckedBagsCount(event.count)
            is PassengersBagsEvent.OnCabinClassClick -> updateSelectedCabinClass(event.cabinClass)
            is PassengersBagsEvent.OnMixedCabinClassesClick -> updateMixedCabinClasses()
            is PassengersBagsEvent.OnSaveClick -> onSaveClick()
            is PassengersBagsEvent.OnCloseClick -> onCloseClick()
        }
    }

    /**
     * The order matters because the infant limit depends on adults. Infants are clamped first, and
     * the adult and child maxima then use the clamped infant count. Example: adults 3, children 2
     * and infants 3, lowered to 2 adults, give maxInfants = min(9-2-2=5, 9, 2) = 2, so infants
     * drop to 2. Then maxChildren = 9-2-2 = 5 and maxAdults = 9-2-2 = 5. Bag counts are cut down
     * to limits computed with the new adult count.
     */
    private fun updateAdultsCount(
        newAdultsCount: Int
    ) = _uiState.update {
        val childrenCount = it.childrenCount
        val infantsCount = it.infantsCount

        val maxInfants = getMaxInfants(newAdultsCount, childrenCount)
        val newInfantsCount = infantsCount.coerceAtMost(maxInfants)

        val maxChildren = getMaxChildren(newAdultsCount, newInfantsCount)
        val maxAdults = getMaxAdults(childrenCount, newInfantsCount)

        it.copy(
            adultsCount = newAdultsCount,
            maxAdults = maxAdults,
            maxChildren = maxChildren,
            infantsCount = newInfantsCount,
            maxInfants = maxInfants,
            cabinBagsCount = it.cabinBagsCount.coerceAtMost(
                maximumValue = getMaxCabinBags(newAdultsCount, childrenCount)
            ),
            maxCabinBags = getMaxCabinBags(newAdultsCount, childrenCount),
            checkedBagsCount = it.checkedBagsCount.coerceAtMost(
                maximumValue = getMaxCheckedBags(newAdultsCount, childrenCount)
            ),
            maxCheckedBags = getMaxCheckedBags(newAdultsCount, childrenCount)
        )
    }

    /**
     * Recomputes the adult and infant maxima and the bag limits for the new child count. Example:
     * adults 2, infants 1 and 3 children give maxAdults = 9-3-1 = 5 and maxInfants = min(9-2-3=4,
     * 9, 2) = 2.
     */
    private fun updateChildrenCount(newChildrenCount: Int) = _uiState.update {
        val adultsCount = it.adultsCount
        val maxAdults = getMaxAdults(newChildrenCount, it.infantsCount)
        val maxInfants = getMaxInfants(adultsCount, newChildrenCount)

        it.copy(
            maxAdults = maxAdults,
            childrenCount = newChildrenCount,
            maxInfants = maxInfants,
            cabinBagsCount = it.cabinBagsCount.coerceAtMost(
                maximumValue = getMaxCabinBags(adultsCount, newChildrenCount)
            ),
            maxCabinBags = getMaxCabinBags(adultsCount, newChildrenCount),
            checkedBagsCount = it.checkedBagsCount.coerceAtMost(
                maximumValue = getMaxCheckedBags(adultsCount, newChildrenCount)
            ),
            maxCheckedBags = getMaxCheckedBags(adultsCount, newChildrenCount)
        )
    }

    /**
     * Infants feed only the adult and child maxima here. The bag limits take adults and children
     * as inputs, so they stay as they are.
     */
    private fun updateInfantsCount(newInfantsCount: Int) = _uiState.update {
        val adultsCount = it.adultsCount

        it.copy(
            maxAdults = getMaxAdults(it.childrenCount, newInfantsCount),
            maxChildren = getMaxChildren(adultsCount, newInfantsCount),
            infantsCount = newInfantsCount
        )
    }

    /**
     * The count is stored as given, with no coercion in this handler.
     */
    private fun updateCabinBagsCount(count: Int) = _uiState.update {
        it.copy(cabinBagsCount = count)
    }

    /**
     * Also stored without coercion; maxCheckedBags keeps the value last computed by the passenger
     * handlers.
     */
    private fun updateCheckedBagsCount(count: Int) = _uiState.update {
        it.copy(checkedBagsCount = count)
    }

    private fun updateSelectedCabinClass(cabinClass: CabinClass) = _uiState.update {
        it.copy(selectedCabinClass = cabinClass)
    }

    /**
     * Reads the flag from the current value and writes its negation.
     */
    private fun updateMixedCabinClasses() {
        val isMixedCabinClasses = uiState.value.mixedCabinClasses
        _uiState.update {
            it.copy(mixedCabinClasses = !isMixedCabinClasses)
        }
    }

    /**
     * Converts a snapshot of the current state at the moment of the click.
     */
    private fun onSaveClick() = sendNavigationAction(
        PassengersBagsNavigationAction.SaveAndClose(uiState.value.toResult())
    )

    /**
     * The tracking call runs before the close action is sent.
     */
    private fun onCloseClick() {
        searchEventTracker.trackSearchCloseTapped(source = Source.TRAVEL_GUEST)
        sendNavigationAction(PassengersBagsNavigationAction.Close)
    }

    /**
     * Subtracts children and infants from the 9-passenger total. The cap of 9 only matters when
     * the other counts sum below zero. Example: 2 children and 1 infant give 6.
     */
    private fun getMaxAdults(
        childrenCount: Int,
        infantsCount: Int
    ): Int = (9 - childrenCount - infantsCount)
        .coerceAtMost(9)

    /**
     * The cap of 8 leaves room for at least one adult. Example: 1 adult and 0 infants give min(8,
     * 8) = 8, and 2 adults with 1 infant give 6.
     */
    private fun getMaxChildren(
        adultsCount: Int,
        infantsCount: Int
    ): Int = (9 - adultsCount - infantsCount)
        .coerceAtMost(8)

    // Each infant needs an accompanying adult.
    private fun getMaxInfants(
        adultsCount: Int,
        childrenCount: Int
    ): Int = (9 - adultsCount - childrenCount)
        .coerceAtMost(9)
        .coerceAtMost(adultsCount)

    /**
     * Each count sits beside the maximum that the handlers recompute for it. The defaults describe
     * one adult with no bags and the default travel type and cabin class.
     */
    data class UiState(
        val travelType: TravelType = TravelParams.Default.TRAVEL_TYPE,
        val adultsCount: Int = 1,
        val maxAdults: Int = 9,
        val childrenCount: Int = 0,
        val maxChildren: Int = 8,
        val infantsCount: Int = 0,
        val maxInfants: Int = 9,
        val cabinBagsCount: Int = 0,
        val maxCabinBags: Int = 1,
        val checkedBagsCount: Int = 0,
        val maxCheckedBags: Int = 2,
        val selectedCabinClass: CabinClass = TravelParams.Default.CABIN_CLASS,
        val mixedCabinClasses: Boolean = true
    ) : PersistentData

    /**
     * Only the chosen counts, cabin class and mixed flag go into the Result. Travel type and the
     * max fields stay in the view model.
     */
    private fun UiState.toResult(): IPassengersBagsPickerNavContracts.Result = with(this) {
        IPassengersBagsPickerNavContracts.Result(
            adultsCount = adultsCount,
            childrenCount = childrenCount,
            infantsCount = infantsCount,
            checkedBagsCount = checkedBagsCount,
            cabinBagsCount = cabinBagsCount,
            selectedCabinClass = selectedCabinClass,
            mixedCabinClasses = mixedCabinClasses
        )
    }
}
