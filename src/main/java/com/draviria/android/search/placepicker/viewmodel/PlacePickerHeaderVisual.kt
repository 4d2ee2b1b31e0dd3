/*
 * A titled picker section with add-all and remove-all flags and the item entries it contains.
 */
package com.draviria.android.search.placepicker.viewmodel

data class PlacePickerHeaderVisual(

        val title: String,
        val isAddAllButtonVisible: Boolean,
        val isRemoveAllButtonVisible: Boolean,
        val items: List<PlacePickerItemVisual>
) : IPlacePickerVisual
