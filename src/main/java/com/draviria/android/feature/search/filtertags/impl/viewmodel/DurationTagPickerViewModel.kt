/*
 * Holds the state of a duration and stopover picker, seeded from a DurationTag argument, and
 * returns a new DurationTag through a navigation action on save. Initial values are clamped and
 * stored in a flow built by savedMutableStateFlow, whose UiState is Parcelable. Events pass
 * through onEvent to copy-updates of that flow. Save reads the flow's current value.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.filtertags.api.domain.DurationTag
import com.draviria.android.feature.search.filtertags.impl.event.DurationEvent
import com.draviria.android.feature.search.filtertags.impl.utils.IntRangeParceler
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

class DurationTagPickerViewModel(
    state: SavedStateHandle
) : BaseViewModel<DurationTagPickerViewModel.Arguments>(state) {

    /**
     * Duration is clamped to 1..60 only here, at creation. For example, a tag duration of 0 starts
     * as 1, and 90 starts as 60.
     */
    private val _uiState by savedMutableStateFlow(
        UiState(
            duration = arguments.tag.duration.coerceIn(
                minimumValue = 1,
                maximumValue = 60
            ),
            stopover = getInitialStopover(
                from = arguments.tag.stopoverFrom,
                to = arguments.tag.stopoverTo
            )
        ),
        viewModelScope
    )

    /**
     * Each bound is clamped to 0..24 on its own and the two are never swapped. So from -3 and to
     * 30 give 0..24, while from 30 and to 5 give 24..5.
     */
    private fun getInitialStopover(from: Int, to: Int): IntRange {
        return IntRange(
            start = from.coerceIn(
                minimumValue = 0,
                maximumValue = 24
            ),
            endInclusive = to.coerceIn(
                minimumValue = 0,
                maximumValue = 24
            )
        )
    }

    val uiState = _uiState.asStateFlow()

    override fun createDefaultArguments() = Arguments()

    fun onEvent(event: DurationEvent) {
        when (event) {
            is DurationEvent.OnDurationChange -> updateDuration(event.value)
            is DurationEvent.OnStopoverChange -> updateStopover(event.value)
            is DurationEvent.OnSaveClick -> onSaveClick()
        }
    }

    /**
     * Values from events are stored exactly as given, without the clamping applied at creation.
     */
    private fun updateDuration(duration: Int) {
        _uiState.update { it.copy(duration = duration) }
    }

    private fun updateStopover(stopover: IntRange) {
        _uiState.update { it.copy(stopover = stopover) }
    }

    /**
     * The stopover range is split into first and last, which become the second and third
     * DurationTag constructor arguments.
     */
    private fun onSaveClick() {
        val value = uiState.value
        sendNavigationAction(
            NavigationAction.SaveAndClose(
                DurationTag(
                    value.duration,
                    value.stopover.first,
                    value.stopover.last
                )
            )
        )
    }

    /**
     * Defaults to DurationTag(), which is what createDefaultArguments supplies.
     */
    data class Arguments(
        val tag: DurationTag = DurationTag()
    ) : PersistentData

    /**
     * IntRange is not Parcelable, so the stopover field is written through IntRangeParceler.
     */
    @Parcelize
    data class UiState(
        val duration: Int = 60,
        val stopover: @WriteWith<IntRangeParceler> IntRange = IntRange(start = 0, endInclusive = 24)
    ) : Parcelable

    object NavigationAction {
        data class SaveAndClose(val durationTag: DurationTag) : BaseNavigationAction
    }
}
