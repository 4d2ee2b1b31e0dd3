/*
 * Drives a picker where the user toggles outbound and, when present, inbound day tags, then saves
 * or closes. State.create copies the argument DaysTag's lists into mutable lists held in
 * pickerState. Each click flips one tag's selection in place and pushes a freshly built Visual
 * from DaysTagPickerVisualFactory into the visual LiveData. Saving emits a Result built from the
 * current lists through DaysTagPickerEmitter and then finishes the view state, while closing only
 * finishes it.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.search.connector.DaysTagPickerEmitter
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.travelform.model.DayTag
import com.draviria.android.search.travelresults.model.tag.DaysTag
import com.draviria.android.search.viewmodel.TagVisual

class DaysTagPickerViewModel(
    state: SavedStateHandle,
    private val daysTagPickerEmitter: DaysTagPickerEmitter,
    private val visualFactory: DaysTagPickerVisualFactory,
) : BaseViewModel<DaysTagPickerViewModel.Arguments>(state) {

    override fun createDefaultArguments() = Arguments()

    /**
     * Must stay declared above visual, because visual's initializer reads it during construction.
     */
    private val pickerState: State by stateProperty(defaultValue = State.create(arguments))

    /**
     * Starts with the Visual for the initial state, so the view has content before any click.
     */
    val visual: MutableLiveData<Visual> by liveData(visualFactory.create(pickerState, arguments.daysTag))

    fun onOutboundTagClicked(clickEvent: OnTagClickListener.TagClickEvent) = outboundTagClicked(clickEvent)

    fun onInboundTagClicked(clickEvent: OnTagClickListener.TagClickEvent) = inboundTagClicked(clickEvent)

    fun onSave() = save()

    fun onClose() = close()

    private fun outboundTagClicked(clickEvent: OnTagClickListener.TagClickEvent) {
        val index = clickEvent.position
        // The click position is used directly as the index, so the clicked list must be in the
        // same order as currentOutboundTags.
        val selectedDayTag = pickerState.currentOutboundTags[index]
        // Clicks on disabled tags change nothing and emit no new Visual.
        if (selectedDayTag.isDisabled) {
            return
        }

        // Update selected state for outbound tag
        pickerState.currentOutboundTags[index] = selectedDayTag.copy(
            isSelected = !selectedDayTag.isSelected
        )
        emitVisual()
    }

    /**
     * Mirrors outboundTagClicked for the inbound list, which is empty when the arguments had no
     * inbound days.
     */
    private fun inboundTagClicked(clickEvent: OnTagClickListener.TagClickEvent) {
        val index = clickEvent.position
        val selectedDayTag = pickerState.currentInboundTags[index]
        if (selectedDayTag.isDisabled) {
            return
        }

        // Update selected state for inbound tag
        pickerState.currentInboundTags[index] = selectedDayTag.copy(
            isSelected = !selectedDayTag.isSelected
        )
        emitVisual()
    }

    /**
     * Rebuilds the whole Visual from the current state instead of patching one tag, so the tag
     * visuals and the save button visibility always reflect the same lists.
     */
    private fun emitVisual() {
        visual.value = visualFactory.create(pickerState, arguments.daysTag)
    }

    /**
     * The result is emitted before the Finished view state is set. An inbound list that began as
     * null is emitted as an empty list.
     */
    private fun save() {
        daysTagPickerEmitter.emit(
            result = Result(
                DaysTag(
                    outboundDays = pickerState.currentOutboundTags,
                    inboundDays = pickerState.currentInboundTags
                )
            )
        )
        close()
    }

    private fun close() {
        setViewState(ViewState.Finished)
    }

    class Arguments(
        val daysTag: DaysTag = DaysTag()
    ) : PersistentData()

    /**
     * isInboundVisible only records whether the arguments carried inbound days; no click changes
     * it.
     */
    class State constructor(
        val currentOutboundTags: MutableList<DayTag>,
        val currentInboundTags: MutableList<DayTag>,
        val isInboundVisible: Boolean
    ) : PersistentData() {
        companion object {
            fun create(arguments: Arguments): State {
                val outboundTags = arguments.daysTag.outboundDays.toMutableList()
                // A null inboundDays becomes an empty list, so clicks and the visual factory never
                // handle null; the null survives only as isInboundVisible being false.
                val inboundTags = arguments.daysTag.inboundDays?.toMutableList() ?: mutableListOf()
                return State(
                    outboundTags, inboundTags,
                    arguments.daysTag.inboundDays != null
                )
            }
        }
    }

    /**
     * With no tag given, the companion's shared empty DaysTag is used.
     */
    class Result(
        tag: DaysTag = defaultDaysTag
    ) : TagResult<DaysTag>(tag)

    data class Visual(
        val outboundTags: List<TagVisual>,
        val inboundTags: List<TagVisual>,
        val isInboundContainerVisible: Boolean,
        val isSaveButtonVisible: Boolean
    )

    companion object {

        private val defaultDaysTag = DaysTag()
    }

}
