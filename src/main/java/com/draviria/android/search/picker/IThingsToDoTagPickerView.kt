/*
 * Things-to-do tag picker view that is handed the ordered list of ThingToDoVisual entries to show.
 */
package com.draviria.android.search.picker

import com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IThingsToDoTagPickerView : IToolbarView {

    fun showThingsToDo(thingsToDo: List<ThingsToDoTagPickerViewModel.ThingToDoVisual>)
}
