/*
 * Supplies composable content for the rooms form: a search button label meant for a RowScope slot,
 * and two RoomsFormScreen renderings built from fixed Visual data. The two renderings differ only
 * in cityFrom, which is filled in one and empty in the other. This lets the form be seen both with
 * and without a city value.
 */
package com.draviria.android.feature.search.rooms.impl.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.rooms.impl.R
import com.draviria.android.feature.search.rooms.impl.ui.viewmodel.RoomsFormViewModel
import kiwi.orbit.compose.ui.controls.Text

/**
 * The RowScope receiver lets this text be passed as the content slot of a row-based control such
 * as a button.
 */
internal val roomsFormLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.mobile_search_rooms_button_search_rooms)
    )
}

/**
 * All four callbacks are empty lambdas, so tapping search or any edit action does nothing in this
 * rendering.
 */
internal val roomsFormLambda2: (@Composable () -> Unit) = {
    RoomsFormScreen(
        viewData = RoomsFormViewModel.Visual(
            cityFrom = "Ostrava",
            adultsCount = "1",
            childrenCount = "0",
            nightMin = "24 Dec 2023",
            nightMax = "25 Dec 2024"
        ),
        searchSelected = {},
        editDestinationSelected = {},
        editDatesSelected = {},
        editGuestsSelected = {}
    )
}

/**
 * This is identical to the previous rendering except for the empty cityFrom, which shows how the
 * screen handles a blank city.
 */
internal val roomsFormLambda3: (@Composable () -> Unit) = {
    RoomsFormScreen(
        viewData = RoomsFormViewModel.Visual(
            cityFrom = "",
            adultsCount = "1",
            childrenCount = "0",
            nightMin = "24 Dec 2023",
            nightMax = "25 Dec 2024"
        ),
        searchSelected = {},
        editDestinationSelected = {},
        editDatesSelected = {},
        editGuestsSelected = {}
    )
}
