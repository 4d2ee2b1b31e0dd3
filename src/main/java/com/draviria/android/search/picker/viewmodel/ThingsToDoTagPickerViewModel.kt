/*
 * Keeps a list of selected ThingToDo values, seeded from the argument tag, and returns it as a
 * ThingsToDoTag on save or as an empty result on close. The view toggles entries through
 * onThingToDoCheckedChange. Each toggle recomputes the observable save-button flag by comparing
 * the selection with the initial one. When the view binds, each available value is mapped to a
 * ThingToDoVisual that carries a localized label and a selected flag. State is built from
 * Arguments through createDefaultState, so the initial and available lists come only from the
 * arguments.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.databinding.ObservableBoolean

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.IThingsToDoTagPickerView
import com.draviria.android.search.travelresults.model.tag.ThingToDo
import com.draviria.android.search.travelresults.model.tag.ThingsToDoTag
import com.skypicker.main.R

import org.koin.core.component.inject

class ThingsToDoTagPickerViewModel : BaseTagPickerViewModel<
    IThingsToDoTagPickerView,
    ThingsToDoTagPickerViewModel.Result,
    ThingsToDoTagPickerViewModel.Arguments,
    ThingsToDoTagPickerViewModel.State
>() {

    // Lazily injected through Koin; used only to turn each ThingToDo into its localized label.
    private val resources: ResourcesHelper by inject()

    // Only the save button is refreshed here. The list is not re-rendered, so the checkbox state
    // shown stays with the view until the next bind.
    fun onThingToDoCheckedChange(thingToDo: ThingToDo, checked: Boolean) {
        if (checked) {
            state.selectedThingsToDo += thingToDo
        } else {
            state.selectedThingsToDo -= thingToDo
        }

        setSaveButtonVisibility()
    }

    override fun onClose() {
        // Closing reports isEmpty = true with a default empty tag, which lets the caller tell a
        // dismissal apart from a save.
        complete(Result(isEmpty = true))
    }

    override fun onSave() {
        // Returns the current selection even if it matches the initial one; the button's
        // visibility is what keeps an unchanged save out of reach.
        complete(Result(ThingsToDoTag(state.selectedThingsToDo)))
    }

    override fun onBindView(view: IThingsToDoTagPickerView) {
        super.onBindView(view)
        // Runs after super so the base class has attached the view before view is read.
        updateView()
    }

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    // Only values from availableThingsToDoTag are rendered. A value that is selected but not
    // available stays in the selection without being shown.
    private fun updateView() {
        view?.showThingsToDo(
            state.availableThingsToDoTag.map { ttd ->
                ThingToDoVisual(
                    thingToDo = ttd,
                    description = getLocalizedDescription(ttd),
                    isSelected = state.selectedThingsToDo.contains(ttd)
                )
            }
        )
    }

    // The when is used as an expression, so it must be exhaustive. Any new ThingToDo value needs a
    // branch here before this compiles.
    private fun getLocalizedDescription(thingToDo: ThingToDo): String {
        return resources.getString(
            when (thingToDo) {
                ThingToDo.SIGHTSEEING -> R.string.mobile_search_tags_things_to_do_sightseeing_culture
                ThingToDo.NATURE -> R.string.mobile_search_tags_things_to_do_nature
                ThingToDo.ACTIVITIES -> R.string.mobile_search_tags_things_to_do_activities
                ThingToDo.FAMILY_FUN -> R.string.mobile_search_tags_things_to_do_family_fun
                ThingToDo.BEACH -> R.string.mobile_search_tags_things_to_do_beach
                ThingToDo.NIGHTLIFE -> R.string.mobile_search_tags_things_to_do_nightlife
                ThingToDo.ROMANCE -> R.string.mobile_search_tags_things_to_do_romance
                ThingToDo.SPORTS -> R.string.mobile_search_tags_things_to_do_sports
                ThingToDo.EVENTS -> R.string.mobile_search_tags_things_to_do_events
                ThingToDo.ADVENTURE -> R.string.mobile_search_tags_things_to_do_adventure
                ThingToDo.DIVING_SNORKELING -> R.string.mobile_search_tags_things_to_do_diving_snorkeling
                ThingToDo.UNUSUAL -> R.string.mobile_search_tags_things_to_do_unusual
                ThingToDo.FOOD_DRINKS -> R.string.mobile_search_tags_things_to_do_food_drink
                ThingToDo.WINTER_SPORTS -> R.string.mobile_search_tags_things_to_do_winter_sports
                ThingToDo.MUSIC -> R.string.mobile_search_tags_things_to_do_music
                ThingToDo.SHORT_BREAK -> R.string.mobile_search_tags_things_to_do_short_break
                ThingToDo.SKIING -> R.string.mobile_search_tags_things_to_do_skiing
                ThingToDo.SURFING -> R.string.mobile_search_tags_things_to_do_surfing
            },
        )
    }

    private fun setSaveButtonVisibility() {
        // Visible only while the selection differs from the opening one. Order is ignored:
        // starting from [BEACH, NATURE], unchecking then rechecking BEACH hides the button again.
        state.isSaveButtonVisible.set(state.selectedThingsToDo.toSet() != state.initialThingsToDo.toSet())
    }

    class Result(
        tag: ThingsToDoTag = ThingsToDoTag(),
        isEmpty: Boolean = false
    ) : TagResult<ThingsToDoTag>(tag, isEmpty)

    class Arguments(
        val thingsToDoTag: ThingsToDoTag = ThingsToDoTag(),
        val availableThingsToDoTag: List<ThingToDo> = listOf()
    ) : PersistentData()

    // The initial list is kept apart from the mutable selection so that setSaveButtonVisibility
    // can compare the two. The button starts hidden.
    class State(arguments: Arguments) : PersistentData() {

        val availableThingsToDoTag: List<ThingToDo> = arguments.availableThingsToDoTag
        /**
         * A null list in the tag is treated as no initial selection.
         */
        val initialThingsToDo: List<ThingToDo> = arguments.thingsToDoTag.thingsToDo.orEmpty()
        val selectedThingsToDo = mutableListOf<ThingToDo>()
        val isSaveButtonVisible: ObservableBoolean = ObservableBoolean(false)

        init {
            // The selection starts as a separate copy of the initial list, so toggles never alter
            // initialThingsToDo.
            selectedThingsToDo.addAll(initialThingsToDo)
        }
    }

    data class ThingToDoVisual(
        val thingToDo: ThingToDo,
        val description: String,
        val isSelected: Boolean
    )
}
