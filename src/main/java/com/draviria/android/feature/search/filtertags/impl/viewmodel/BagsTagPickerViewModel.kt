/*
 * Backs a picker for cabin and checked bag counts and turns the chosen counts into a
 * save-and-close navigation action. The starting counts come from the argument tag, clamped to
 * maxima derived from the adult and children counts. All state lives in one saved flow that the
 * change handlers update and that onSaveClick reads.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.base.domain.getMaxCabinBags
import com.draviria.android.feature.search.base.domain.getMaxCheckedBags
import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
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

class BagsTagPickerViewModel(
    override val state: SavedStateHandle,
    arguments: Arguments,
) : ComposeViewModel(),
    ISavedStateHolder,
    INavigationDelegate<BagsTagPickerViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * coerceIn clamps each starting count into 0..max, so a tag with 5 cabin bags and a maximum of
     * 2 starts at 2, and -1 starts at 0. coerceIn throws if a maximum is below zero.
     */
    private val _uiState: MutableStateFlow<UiState> by savedMutableStateFlow(
        initialValue = UiState(
            cabinBagsCount = arguments.tag.cabinBagsCount.coerceIn(0, getMaxCabinBags(arguments.adultsCount, arguments.childrenCount)),
            maxCabinBags = getMaxCabinBags(arguments.adultsCount, arguments.childrenCount),
            checkedBagsCount = arguments.tag.checkedBagsCount.coerceIn(0, getMaxCheckedBags(arguments.adultsCount, arguments.childrenCount)),
            maxCheckedBags = getMaxCheckedBags(arguments.adultsCount, arguments.childrenCount)
        ),
        scope = viewModelScope
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The value is stored as given, without clamping to maxCabinBags.
     */
    fun onCabinBagsValueChange(newValue: Int) {
        _uiState.update { it.copy(cabinBagsCount = newValue) }
    }

    /**
     * Same as the cabin handler: the value is not checked against maxCheckedBags.
     */
    fun onCheckedBagsValueChange(newValue: Int) {
        _uiState.update { it.copy(checkedBagsCount = newValue) }
    }

    /**
     * Reads uiState.value at click time, so the sent tag holds the latest counts from the change
     * handlers.
     */
    fun onSaveClick() {
        sendNavigationAction(
            NavigationAction.SaveAndClose(
                BagsTag(
                    cabinBagsCount = uiState.value.cabinBagsCount,
                    checkedBagsCount = uiState.value.checkedBagsCount
                )
            )
        )
    }

    /**
     * Parcelable so it can be written to saved state.
     */
    @Parcelize
    data class UiState(
        val cabinBagsCount: Int = 0,
        val maxCabinBags: Int = 1,
        val checkedBagsCount: Int = 0,
        val maxCheckedBags: Int = 2
    ) : Parcelable

    /**
     * Defaults give one adult, no children and a tag with zero bags of each kind.
     */
    data class Arguments(
        val adultsCount: Int = 1,
        val childrenCount: Int = 0,
        val tag: BagsTag = BagsTag(0, 0)
    ) : PersistentData

    interface NavigationAction {

        data class SaveAndClose(val bagsTag: BagsTag) : NavigationAction

    }

}
