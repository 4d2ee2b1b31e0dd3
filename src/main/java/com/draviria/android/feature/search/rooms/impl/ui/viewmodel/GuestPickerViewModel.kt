/*
 * Holds the guest picker's adult count and per-child ages in a saved state flow, seeded from
 * clamped arguments, and turns UI events into state changes or navigation actions. Count changes
 * outside the allowed ranges are ignored, while ages are stored as given and checked only on save.
 * Saving emits SaveAndClose with a Result when every age is valid; otherwise it raises the
 * validation-error flag, which any later accepted count change clears. Closing sends a tracking
 * event and then emits Close.
 */
package com.draviria.android.feature.search.rooms.impl.ui.viewmodel

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.draviria.android.feature.search.rooms.api.Child
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.utils.PersistentData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

internal class GuestPickerViewModel(
    override val state: SavedStateHandle,
    arguments: Arguments,
    private val searchEventTracker: ISearchEventTracker
) : ComposeViewModel(),
    ISavedStateHolder,
    INavigationDelegate<GuestPickerViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Arguments are clamped before use: an adult count of 0 becomes 1 and 45 becomes 30, at most
     * the first 10 children are kept, and an age of 20 is stored as 17, so seeded ages pass
     * isAgeValid.
     */
    private val _uiState by savedMutableStateFlow(
        UiState(
            adultCount = arguments.adultCount.coerceIn(MIN_ADULT_COUNT, MAX_TOTAL_PEOPLE_COUNT),
            children = arguments.children
                .take(arguments.children.size.coerceIn(MIN_CHILDREN_COUNT, MAX_CHILDREN_COUNT))
                .map { ChildAgeUiState(age = it.age.coerceIn(MIN_CHILD_AGE, MAX_CHILD_AGE - 1)) }
        ),
        viewModelScope
    )

    val uiState = _uiState.asStateFlow()

    fun onSaveClick() {
        if (areChildrenValid()) {
            sendNavigationAction(
                NavigationAction.SaveAndClose(
                    result = Result(
                        adultCount = uiState.value.adultCount,
                        children = uiState.value.children.map { childAge ->
                            Child(childAge.age)
                        }
                    )
                )
            )
        } else {
            // No navigation action is sent; the flag stays set until an accepted adult or child
            // count change resets it.
            _uiState.update {
                it.copy(showValidationErrors = true)
            }
        }
    }

    fun onCloseClick() {
        searchEventTracker.trackSearchCloseTapped(Source.ROOMS_GUEST)
        sendNavigationAction(NavigationAction.Close)
    }

    fun onAdultsCountChanged(adultCount: Int) {
        // Out-of-range values such as 0 or 31 leave the state unchanged.
        if (!isAdultCountValid(adultCount)) return
        _uiState.update {
            it.copy(
                adultCount = adultCount,
                showValidationErrors = false
            )
        }
    }

    fun onChildCountChanged(childCount: Int) {
        if (!isChildCountValid(childCount)) return
        // Growing from 2 to 5 children appends three entries with the default age of -1, which
        // fails isAgeValid until an age is picked; shrinking from 5 to 2 drops the last three,
        // keeping the ages of the first two.
        if (childCount > uiState.value.children.size) {
            _uiState.update { state ->
                state.copy(
                    children = state.children + buildList {
                        repeat(childCount - uiState.value.children.size) { add(ChildAgeUiState()) }
                    },
                    showValidationErrors = false
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    children = it.children.dropLast(uiState.value.children.size - childCount),
                    showValidationErrors = false
                )
            }
        }
    }

    /**
     * A position past the last index leaves the state unchanged; the new age is not validated
     * here, and the validation flag is left as it is.
     */
    fun onChildAgeChanged(position: Int, newAge: Int) {
        _uiState.update { state ->
            if (position <= state.children.lastIndex) {
                state.copy(
                    children = state.children.toMutableList().apply {
                        this[position] = this[position].copy(age = newAge)
                    }.toList()
                )
            } else {
                state
            }
        }
    }

    private fun areChildrenValid(): Boolean =
        uiState.value.children.all { childrenAge -> isAgeValid(childrenAge.age) }

    private fun isAdultCountValid(adultCount: Int): Boolean =
        adultCount >= MIN_ADULT_COUNT && adultCount <= MAX_TOTAL_PEOPLE_COUNT

    /**
     * Valid ages run from 0 to 17; 18 is excluded.
     */
    private fun isAgeValid(age: Int): Boolean =
        age >= MIN_CHILD_AGE && age < MAX_CHILD_AGE

    /**
     * Accepts 0 through 10 children inclusive.
     */
    private fun isChildCountValid(childrenCount: Int): Boolean =
        childrenCount >= MIN_CHILDREN_COUNT && childrenCount < (MAX_CHILDREN_COUNT + 1)

    @Parcelize
    data class UiState(
        val adultCount: Int,
        val children: List<ChildAgeUiState>,
        val showValidationErrors: Boolean = false
    ) : Parcelable

    /**
     * The default of -1 lies outside the valid age range, so a newly added child blocks saving
     * until an age is set.
     */
    @Parcelize
    data class ChildAgeUiState(
        val age: Int = -1
    ) : Parcelable

    data class Result(
        val adultCount: Int = 0,
        val children: List<Child> = emptyList()
    ) : PersistentData

    data class Arguments(val adultCount: Int = 1, val children: List<Child> = emptyList()) :
        PersistentData

    sealed interface NavigationAction {

        object Close : NavigationAction

        data class SaveAndClose(val result: Result) : NavigationAction
    }

    companion object {
        private const val MIN_ADULT_COUNT = 1
        private const val MIN_CHILDREN_COUNT = 0
        private const val MAX_CHILDREN_COUNT = 10
        private const val MIN_CHILD_AGE = 0
        private const val MAX_CHILD_AGE = 18
        /**
         * Public, unlike the other limits, and in this class it caps only the adult count;
         * children are not counted against it.
         */
        const val MAX_TOTAL_PEOPLE_COUNT = 30
    }
}
