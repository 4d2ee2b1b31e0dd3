/*
 * One picker row: its source item, its title, subtitle and icon with colours as Int values,
 * whether it is nested, and the same three button flags that ButtonVisibility groups.
 */
package com.draviria.android.search.placepicker.viewmodel

import com.draviria.android.search.placepicker.model.PlacePickerItem

data class PlacePickerItemVisual(

        val item: PlacePickerItem,
        val title: CharSequence,
        val titleColor: Int,
        val subtitle: String,
        val icon: String,
        val iconColor: Int,
        val isNested: Boolean,
        val isAddButtonVisible: Boolean,
        val isRemoveButtonVisible: Boolean,
        val isChevronVisible: Boolean
) : IPlacePickerVisual
