/*
 * Holds the picker screen state: the selected places with their checked flag, the list rows, a
 * selection hint and whether the choose action is shown.
 */
package com.draviria.android.feature.search.placepicker.impl.ui

import com.draviria.android.shared.utils.StringValue

import kotlinx.collections.immutable.ImmutableList

internal data class PlacePickerVisual(
    val selectedPlaces: ImmutableList<SelectedPlace>,
    val items: ImmutableList<IPlacePickerVisual>,
    val selectionHint: StringValue,
    val isChooseVisible: Boolean
) {

    data class SelectedPlace(
        val id: String,
        val title: String,
        val isChecked: Boolean
    )
}
