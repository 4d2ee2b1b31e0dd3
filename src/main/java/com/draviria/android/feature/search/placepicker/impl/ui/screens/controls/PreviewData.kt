/*
 * Holds sample data for previews of the picker controls: one city record from the default source,
 * with no position, zero distance and no children.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import com.draviria.android.feature.search.placepicker.impl.domain.model.CityParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.DefaultDetail
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSource
import com.draviria.android.feature.search.travelparams.api.PlaceType

/**
 * The umbrellaId is the id prefixed with "City:", and the parent's subdivision name is left empty.
 */
val prague = PlacePicker(
    id = "prague_cz",
    umbrellaId = "City:prague_cz",
    type = PlaceType.CITY,
    source = PlacePickerSource.DEFAULT,
    detail = DefaultDetail("Prague", position = null, distance = 0),
    parent = CityParent(subdivisionName = "", countryName = "Czech Republic"),
    children = emptyList()
)
