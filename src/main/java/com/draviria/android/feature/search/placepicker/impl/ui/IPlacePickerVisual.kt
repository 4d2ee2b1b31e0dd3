/*
 * Defines the row models that a place picker list can render: whole-screen states (Loading,
 * Empty), the fixed Anywhere and YourLocation rows, section headers, and place rows. A Header
 * carries its own places along with the add and remove flags for the section.
 */
package com.draviria.android.feature.search.placepicker.impl.ui

import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.shared.utils.StringValue

sealed interface IPlacePickerVisual {
    object Loading : IPlacePickerVisual
    object Empty : IPlacePickerVisual
    object Anywhere : IPlacePickerVisual
    object YourLocation : IPlacePickerVisual

    data class Header(
        val title: StringValue,
        val isAddable: Boolean,
        val isRemovable: Boolean,
        val places: List<Place>
    ) : IPlacePickerVisual

    /**
     * Place holds the fields shared by DefaultPlace and CurrentLocation, so code can read place,
     * title and the add and remove flags without checking which kind of row it has.
     */
    sealed interface Place : IPlacePickerVisual {
        val place: PlacePicker
        val title: String
        val isAddable: Boolean
        val isRemovable: Boolean
    }

    /**
     * Only this kind of row carries a description, an icon and the isNested flag.
     */
    data class DefaultPlace(
        override val place: PlacePicker,
        override val isAddable: Boolean,
        override val isRemovable: Boolean,
        override val title: String,
        val description: StringValue,
        val icon: Int,
        val isNested: Boolean
    ) : Place

    data class CurrentLocation(
        override val place: PlacePicker,
        override val isAddable: Boolean,
        override val isRemovable: Boolean,
        override val title: String
    ) : Place
}
