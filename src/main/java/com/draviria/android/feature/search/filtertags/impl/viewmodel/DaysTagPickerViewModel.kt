/*
 * Keeps a day picker's outbound day tags and optional return day tags, seeded from the arguments'
 * DaysTag and held in saved state flows. Public flows expose each list as an immutable copy. Click
 * handlers rebuild a list with one tag flipped. onSave sends both current lists in a SaveAction,
 * then finishes the view.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.filtertags.api.domain.DaysTag
import com.draviria.android.feature.search.travelparams.api.DayTag
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.PersistentData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

internal class DaysTagPickerViewModel(
    state: SavedStateHandle,
) : BaseViewModel<DaysTagPickerViewModel.Arguments>(state) {

    override fun createDefaultArguments() = Arguments()

    /**
     * Kept as a plain List so the click handlers can replace it with an edited copy.
     */
    private val _departureDayTags: MutableStateFlow<List<DayTag>> by savedMutableStateFlow(
        arguments.daysTag.outboundDays,
    )
    val departureDayTags: StateFlow<ImmutableList<DayTag>> = _departureDayTags
        .map { it.toImmutableList() }
        .stateIn(arguments.daysTag.outboundDays.toImmutableList())

    /**
     * Null stands for no return leg; it stays null through clicks and is saved as null.
     */
    private val _returnDayTags: MutableStateFlow<List<DayTag>?> by savedMutableStateFlow(
        arguments.daysTag.inboundDays,
    )
    val returnDayTags: StateFlow<ImmutableList<DayTag>?> = _returnDayTags
        .map { it?.toImmutableList() }
        .stateIn(arguments.daysTag.inboundDays?.toImmutableList())

    /**
     * The clicked tag's dayIndex must appear in the list. The stored entry at that position is
     * replaced by a copy of the passed tag with isSelected flipped, so a tag with dayIndex 3 and
     * isSelected false becomes selected.
     */
    fun onDepartureDayClick(dayTag: DayTag) {
        _departureDayTags.value = _departureDayTags.value
            .toMutableList()
            .apply {
                val index = indexOfFirst { it.dayIndex == dayTag.dayIndex }
                set(index, dayTag.copy(isSelected = !dayTag.isSelected))
            }
    }

    fun onReturnDayClick(dayTag: DayTag) {
        // When the list is null, the safe calls skip the edit and the value stays null.
        _returnDayTags.value = _returnDayTags.value?.toMutableList()?.apply {
            val index = indexOfFirst { it.dayIndex == dayTag.dayIndex }
            set(index, dayTag.copy(isSelected = !dayTag.isSelected))
        }
    }

    fun onSave() {
        sendNavigationAction(NavigationAction.SaveAction(DaysTag(_departureDayTags.value, _returnDayTags.value)))
        // Posted after the save action, so the picker closes only once its result is handed out.
        postViewState(ViewState.Finished)
    }

    /**
     * Defaults to an empty DaysTag when createDefaultArguments supplies them.
     */
    data class Arguments(
        val daysTag: DaysTag = DaysTag(),
    ) : PersistentData

    interface NavigationAction {
        data class SaveAction(val daysTag: DaysTag) : BaseNavigationAction
    }
}
