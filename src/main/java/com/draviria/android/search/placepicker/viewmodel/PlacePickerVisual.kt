/*
 * Holds the whole place picker screen state: chosen places, list rows, search texts and visibility
 * flags.
 */
package com.draviria.android.search.placepicker.viewmodel

data class PlacePickerVisual(
        val selectedPlaces: List<SelectedPlace>,
        val items: List<IPlacePickerVisual>,
        val searchLabel: String,
        val searchPlaceHint: String,
        val paddingStart: Int,
        val isClearSearchVisible: Boolean,
        val isSaveVisible: Boolean,
        val isResetScroll: Boolean
) {
    /**
     * One chosen place, shown with a title and a checked state.
     */
    data class SelectedPlace(
            val id: String,
            val title: String,
            val isChecked: Boolean
    )
}
