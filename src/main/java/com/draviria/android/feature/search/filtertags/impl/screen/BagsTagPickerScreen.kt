/*
 * Shows a bottom-sheet picker for cabin and checked bag counts and hands the chosen BagsTag back
 * to the caller. The public composable gets a Koin view model built from the given arguments and
 * collects its UI state in a lifecycle-aware way. It also routes the view model's navigation
 * actions to saveAndClose. A private stateless overload lays out two steppers and a save button,
 * sending every change straight to view model methods. Each stepper shows the count from state, so
 * the number on screen changes only when the view model emits new state.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
import com.draviria.android.feature.search.filtertags.impl.viewmodel.BagsTagPickerViewModel
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import com.draviria.android.feature.search.ui.picker.PickerSaveButton
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Stepper
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun BagsTagPickerScreen(
    arguments: BagsTagPickerViewModel.Arguments,
    saveAndClose: (BagsTag) -> Unit,
) {
    // The arguments go in as Koin parameters so the view model factory gets them at creation.
    // koinViewModel keeps one instance per ViewModelStoreOwner, so later recompositions reuse it
    // and do not re-read the arguments.
    val viewModel = koinViewModel<BagsTagPickerViewModel> {
        parametersOf(arguments)
    }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navigationAction = viewModel.navigationAction

    // Keyed on saveAndClose, so the handler lambda is rebuilt only when the caller passes a
    // different callback. NavigationEffect therefore gets a stable function across recompositions.
    val handleNavigationAction = remember<(BagsTagPickerViewModel.NavigationAction) -> Unit>(saveAndClose) {
        { navigationAction ->
            when (navigationAction) {
                is BagsTagPickerViewModel.NavigationAction.SaveAndClose -> {
                    saveAndClose(navigationAction.bagsTag)
                }
            }
        }
    }
    // For example, when the view model emits SaveAndClose carrying a tag, the handler calls
    // saveAndClose with that same tag.
    NavigationEffect(navigationAction, handleNavigationAction)

    // Passes plain values and view model method references to the stateless layout, which holds no
    // state of its own.
    BagsTagPickerScreen(
        cabinBagsCount = uiState.cabinBagsCount,
        checkedBagsCount = uiState.checkedBagsCount,
        maxCabinBags = uiState.maxCabinBags,
        maxCheckedBags = uiState.maxCheckedBags,
        onCabinBagsValueChange = viewModel::onCabinBagsValueChange,
        onCheckedBagsValueChange = viewModel::onCheckedBagsValueChange,
        onSaveClick = viewModel::onSaveClick,
    )
}

@Composable
private fun BagsTagPickerScreen(
    cabinBagsCount: Int,
    checkedBagsCount: Int,
    maxCabinBags: Int,
    maxCheckedBags: Int,
    onCabinBagsValueChange: (Int) -> Unit,
    onCheckedBagsValueChange: (Int) -> Unit,
    onSaveClick: () -> Unit,
) {
    // The tag "search_bags_picker" lets UI tests find the sheet. The title slot is left empty on
    // purpose.
    BottomSheetLayout(
        modifier = Modifier.testTag("search_bags_picker"),
        title = {},
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        PickerOptions(
            cabinBagsCount = cabinBagsCount,
            checkedBagsCount = checkedBagsCount,
            maxCabinBags = maxCabinBags,
            maxCheckedBags = maxCheckedBags,
            onCabinBagsValueChange = onCabinBagsValueChange,
            onCheckedBagsValueChange = onCheckedBagsValueChange,
        )
        Spacer(modifier = Modifier.height(16.dp))
        PickerSaveButton(
            onClick = onSaveClick,
        )
    }
}

@Composable
private fun PickerOptions(
    cabinBagsCount: Int,
    checkedBagsCount: Int,
    maxCabinBags: Int,
    maxCheckedBags: Int,
    onCabinBagsValueChange: (Int) -> Unit,
    onCheckedBagsValueChange: (Int) -> Unit,
) {
    // Both steppers share a lower bound of 0, and their upper bounds come from state. For example,
    // if maxCabinBags is 1, the cabin stepper only allows 0 or 1.
    BagsOption(
        value = cabinBagsCount,
        titleId = R.string.mobile_search_form_cabin_bags,
        icon = Icons.BaggageCabin,
        minValue = 0,
        maxValue = maxCabinBags,
        stepperTestTag = "search_bags_picker_cabin_bags_stepper",
        onValueChange = onCabinBagsValueChange,
    )
    // The separator is turned off because this is the last row, placed just above the save button.
    BagsOption(
        value = checkedBagsCount,
        titleId = R.string.form_search_extra_bags,
        icon = Icons.BaggageSet,
        minValue = 0,
        maxValue = maxCheckedBags,
        stepperTestTag = "search_bags_picker_checked_bags_stepper",
        withSeparator = false,
        onValueChange = onCheckedBagsValueChange,
    )
}

/**
 * Builds one list row: a localized title, an icon with a null content description so accessibility
 * services skip it, and a stepper. The stepper is limited to minValue..maxValue and shown with
 * normal content emphasis. stepperTestTag lets tests reach each stepper on its own.
 */
@Composable
private fun BagsOption(
    value: Int,
    titleId: Int,
    icon: Painter,
    minValue: Int,
    maxValue: Int,
    stepperTestTag: String,
    withSeparator: Boolean = true,
    onValueChange: (Int) -> Unit,
) {
    ListChoice(
        text = {
            Text(text = stringResource(id = titleId))
        },
        section = {
            ProvideContentEmphasis(emphasis = ContentEmphasis.Normal) {
                Stepper(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.testTag(stepperTestTag),
                    minValue = minValue,
                    maxValue = maxValue,
                )
            }
        },
        icon = {
            Icon(painter = icon, contentDescription = null)
        },
        withSeparator = withSeparator,
    )
}
