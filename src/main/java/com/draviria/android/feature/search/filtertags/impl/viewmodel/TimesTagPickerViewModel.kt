/*
 * Holds four editable hour ranges for a times filter, seeded from the tag passed in the arguments,
 * and turns them into a new tag on save. Each event from onEvent replaces one range in a state
 * flow made by savedMutableStateFlow, and uiState exposes it read-only. Saving packs the current
 * ranges into a TimesTag and sends it as a SaveAndClose navigation action. The isReturn flag is
 * copied from the arguments once and never changed here.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.filtertags.api.domain.TimesTag
import com.draviria.android.feature.search.filtertags.impl.event.TimesEvent
import com.draviria.android.feature.search.filtertags.impl.utils.IntRangeParceler
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

class TimesTagPickerViewModel internal constructor(
    savedState: SavedStateHandle
) : BaseViewModel<TimesTagPickerViewModel.Arguments>(savedState) {

    /**
     * The tag's stored bounds are clamped into ordered 0 to 24 ranges before they become the first
     * state.
     */
    private val _uiState by savedMutableStateFlow(
        initialValue = UiState(
            departure = arguments.tag.toDepartureInitialRange(),
            arrival = arguments.tag.toArrivalInitialRange(),
            returnDeparture = arguments.tag.toReturnDepartureInitialRange(),
            returnArrival = arguments.tag.toReturnArrivalInitialRange(),
            isReturn = arguments.isReturn
        ),
        scope = viewModelScope
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    override fun createDefaultArguments(): Arguments = Arguments()

    /**
     * Each event changes exactly one field of the state, except OnSaveClick, which only reads it.
     */
    fun onEvent(event: TimesEvent) {
        when (event) {
            is TimesEvent.OnDepartureChange -> updateDeparture(event.value)
            is TimesEvent.OnArrivalChange -> updateArrival(event.value)
            is TimesEvent.OnReturnDepartureChange -> updateReturnDeparture(event.value)
            is TimesEvent.OnReturnArrivalChange -> updateReturnArrival(event.value)
            is TimesEvent.OnSaveClick -> onSaveClick()
        }
    }

    /**
     * update reapplies the copy if another write lands first, so concurrent edits to different
     * ranges are not lost.
     */
    private fun updateDeparture(value: IntRange) {
        _uiState.update { it.copy(departure = value) }
    }

    private fun updateArrival(value: IntRange) {
        _uiState.update { it.copy(arrival = value) }
    }

    private fun updateReturnDeparture(value: IntRange) {
        _uiState.update { it.copy(returnDeparture = value) }
    }

    private fun updateReturnArrival(value: IntRange) {
        _uiState.update { it.copy(returnArrival = value) }
    }

    /**
     * The ranges are read at click time, and isReturn is not part of the saved TimesTag.
     */
    private fun onSaveClick() {
        val value = uiState.value
        sendNavigationAction(
            NavigationAction.SaveAndClose(
                TimesTag(
                    value.departure,
                    value.arrival,
                    value.returnDeparture,
                    value.returnArrival,
                )
            )
        )
    }

    /**
     * The start is clamped into 0 to end and the end into start to 24, both using the raw values.
     * For example, start 5 and end 30 give 5..24, and start 20 and end 10 give 10..20.
     */
    private fun TimesTag.toDepartureInitialRange() = IntRange(
        start = departureRangeStart.coerceIn(0, departureRangeEnd),
        endInclusive = departureRangeEnd.coerceIn(departureRangeStart, 24)
    )

    private fun TimesTag.toArrivalInitialRange() = IntRange(
        start = arrivalRangeStart.coerceIn(0, arrivalRangeEnd),
        endInclusive = arrivalRangeEnd.coerceIn(arrivalRangeStart, 24)
    )

    private fun TimesTag.toReturnDepartureInitialRange() = IntRange(
        start = returnDepartureRangeStart.coerceIn(0, returnDepartureRangeEnd),
        endInclusive = returnDepartureRangeEnd.coerceIn(returnDepartureRangeStart, 24)
    )

    private fun TimesTag.toReturnArrivalInitialRange() = IntRange(
        start = returnArrivalRangeStart.coerceIn(0, returnArrivalRangeEnd),
        endInclusive = returnArrivalRangeEnd.coerceIn(returnArrivalRangeStart, 24)
    )

    sealed class NavigationAction {
        data class SaveAndClose internal constructor(val tag: TimesTag) : BaseNavigationAction
    }

    /**
     * With no tag given, the default TimesTag() seeds the ranges and isReturn is false.
     */
    data class Arguments(
        val tag: TimesTag = TimesTag(),
        val isReturn: Boolean = false
    ) : PersistentData

    @Parcelize
    @TypeParceler<IntRange, IntRangeParceler>()
    /**
     * The default 0..24 covers the whole day. IntRange is parcelled through IntRangeParceler, so
     * the state can be written to a Parcel.
     */
    data class UiState(
        val departure: IntRange = IntRange(0, 24),
        val arrival: IntRange = IntRange(0, 24),
        val returnDeparture: IntRange = IntRange(0, 24),
        val returnArrival: IntRange = IntRange(0, 24),
        val isReturn: Boolean = false
    ) : Parcelable
}
