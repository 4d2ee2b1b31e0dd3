/*
 * Holds ready-made composable content for the guest picker: text blocks built from string
 * resources, and whole GuestsPickerScreen calls fed with fixed adult counts, child lists and
 * uiState flags. Nothing here keeps state. Each value is a lambda whose content is produced
 * wherever it is invoked inside composition.
 */
package com.draviria.android.feature.search.rooms.impl.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.rooms.impl.R
import com.draviria.android.feature.search.rooms.impl.ui.adapter.AgeChildren
import com.draviria.android.feature.search.rooms.impl.ui.viewmodel.GuestPickerViewModel
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * UI tests can find the title by this tag string, so renaming it means updating those lookups.
 */
internal val lambda1: (@Composable () -> Unit) = {
    Text(
        text = stringResource(id = R.string.mobile_search_rooms_picker_header_guests),
        modifier = Modifier.testTag(tag = "rooms_guest_picker_screen_title_tag")
    )
}

internal val lambda2: (@Composable () -> Unit) = {
    Text(
        text = stringResource(id = R.string.mobile_search_rooms_picker_text_select_age_info)
    )
}

/**
 * The RowScope receiver means this must be invoked from a row slot. The child's age fills the
 * placeholder in the years-old string, so an AgeChildren with age 5 yields that text formatted
 * with 5.
 */
internal val lambda3: @Composable RowScope.(AgeChildren) -> Unit = {
    Text(
        text = stringResource(id = R.string.mobile_search_rooms_picker_text_years_old, it.age)
    )
}

/**
 * Two children, the first built with 2 and the second with the default constructor, with uiState
 * false.
 */
internal val lambda4: (@Composable () -> Unit) = {
    GuestsPickerScreen(
        selectedAdults = 2,
        selectedChildren = persistentListOf(
            GuestPickerViewModel.ChildAgeUiState(2),
            GuestPickerViewModel.ChildAgeUiState()
        ).toImmutableList(),
        uiState = false
    )
}

/**
 * The same two children in swapped order, this time with uiState true.
 */
internal val lambda5: (@Composable () -> Unit) = {
    GuestsPickerScreen(
        selectedAdults = 2,
        selectedChildren = persistentListOf(
            GuestPickerViewModel.ChildAgeUiState(),
            GuestPickerViewModel.ChildAgeUiState(2)
        ).toImmutableList(),
        uiState = true
    )
}

/**
 * An empty children list with two adults covers the case where no child ages are shown.
 */
internal val lambda6: (@Composable () -> Unit) = {
    GuestsPickerScreen(
        selectedAdults = 2,
        selectedChildren = persistentListOf<GuestPickerViewModel.ChildAgeUiState>().toImmutableList(),
        uiState = false
    )
}
