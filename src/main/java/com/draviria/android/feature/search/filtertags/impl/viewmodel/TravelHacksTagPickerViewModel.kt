/*
 * Holds the three travel-hack toggles for a picker screen and turns them into navigation actions.
 * The toggles start as a copy of the caller's TravelHacksTag and live in a flow created by
 * savedMutableStateFlow. onEvent is the single entry point. Each toggle event flips one flag, the
 * question mark sends OpenExplanation, and save packs the current flags into a new TravelHacksTag.
 * The selection leaves the view model only through SaveAndClose, so flipped flags that are never
 * saved go nowhere.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.filtertags.api.domain.TravelHacksTag
import com.draviria.android.feature.search.filtertags.impl.event.TravelHacksEvent
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

class TravelHacksTagPickerViewModel(state: SavedStateHandle) :
    BaseViewModel<TravelHacksTagPickerViewModel.Arguments>(state) {

    /**
     * Each flag is copied field by field from arguments.travelHacksTag, so the screen opens
     * showing the caller's choices; the all-true defaults of UiState are not used here.
     */
    private val _uiState: MutableStateFlow<UiState> by savedMutableStateFlow(
        UiState(
            hiddenCitiesSelected = arguments.travelHacksTag.enableHiddenCities,
            selfTransferSelected = arguments.travelHacksTag.enableSelfTransfer,
            throwawayTicketingSelected = arguments.travelHacksTag.enableThrowawayTicketing
        ),
        viewModelScope
    )
    /**
     * Read-only view for the screen; only this class writes through _uiState.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    override fun createDefaultArguments() = Arguments()

    /**
     * Each branch either flips exactly one flag or sends a navigation action; none does both.
     */
    fun onEvent(event: TravelHacksEvent) {
        when (event) {
            is TravelHacksEvent.OnQuestionMarkClick -> onQuestionMarkClick()
            is TravelHacksEvent.OnHiddenCitiesClick -> updateHiddenCities()
            is TravelHacksEvent.OnSaveClick -> onSaveClick()
            is TravelHacksEvent.OnSelfTransferClick -> updateSelfTransfer()
            is TravelHacksEvent.OnThrowawayTicketingClick -> updateThrowawayTicketing()
        }
    }

    private fun updateSelfTransfer() {
        // update applies the copy against the latest value, so two quick taps flip the flag twice
        // and leave it where it started.
        _uiState.update { prevState ->
            prevState.copy(selfTransferSelected = !prevState.selfTransferSelected)
        }
    }

    private fun updateThrowawayTicketing() {
        _uiState.update { prevState ->
            prevState.copy(throwawayTicketingSelected = !prevState.throwawayTicketingSelected)
        }
    }

    private fun updateHiddenCities() {
        _uiState.update { prevState ->
            prevState.copy(hiddenCitiesSelected = !prevState.hiddenCitiesSelected)
        }
    }

    private fun onQuestionMarkClick() {
        sendNavigationAction(NavigationAction.OpenExplanation)
    }

    private fun onSaveClick() {
        // Reads one snapshot of the state, so a toggle that lands after this call is not part of
        // the saved tag.
        with(uiState.value) {
            sendNavigationAction(
                NavigationAction.SaveAndClose(
                    TravelHacksTag(
                        enableHiddenCities = hiddenCitiesSelected,
                        enableSelfTransfer = selfTransferSelected,
                        enableThrowawayTicketing = throwawayTicketingSelected
                    )
                )
            )
        }
    }

    /**
     * Parcelable so the whole state can be written through the SavedStateHandle-backed flow.
     */
    @Parcelize
    data class UiState(
        val hiddenCitiesSelected: Boolean = true,
        val selfTransferSelected: Boolean = true,
        val throwawayTicketingSelected: Boolean = true
    ) : Parcelable

    /**
     * Carries the tag the caller opened the picker with; it is the only source of the initial
     * flags.
     */
    data class Arguments(
        val travelHacksTag: TravelHacksTag = TravelHacksTag()
    ) : PersistentData

    object NavigationAction {
        object OpenExplanation : BaseNavigationAction
        /**
         * The tag here is newly built from UiState, not the argument instance, even when no flag
         * changed.
         */
        data class SaveAndClose(val travelHacksTag: TravelHacksTag) : BaseNavigationAction
    }
}
