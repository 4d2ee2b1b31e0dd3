/*
 * Shows a full-screen picker for the number of adults, the number of children and each child's
 * age. The public GuestsPickerScreen gets its GuestPickerViewModel from Koin and reads its UI
 * state. It passes that state and the view model's handlers down to a private stateless overload.
 * That overload builds the scaffold, the steppers and the per-child age fields. Navigation actions
 * from the view model are mapped to the close and save-and-close callbacks, and a negative child
 * age is treated throughout as "no age selected yet".
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.draviria.android.feature.search.rooms.impl.ui.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.base.R as BaseR
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.rooms.impl.ui.adapter.AgeChildren
import com.draviria.android.feature.search.rooms.impl.ui.viewmodel.GuestPickerViewModel
import com.draviria.android.feature.search.ui.picker.PickerSaveButton
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.SelectField
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis
import kiwi.orbit.compose.ui.controls.Stepper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun GuestsPickerScreen(
    arguments: GuestPickerViewModel.Arguments,
    close: () -> Unit,
    onSaveAndClose: (GuestPickerViewModel.Result) -> Unit
) {
    // The arguments reach the view model through Koin parameters, which are used when the view
    // model is created; an instance already held by the current ViewModelStore owner is returned
    // as is.
    val viewModel = koinViewModel<GuestPickerViewModel> {
        parametersOf(arguments)
    }
    // Collects only while the lifecycle is at least STARTED, and each new state triggers a
    // recomposition of this screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The view model decides when to leave the screen; only SaveAndClose carries a result to the
    // caller.
    viewModel.navigationAction.NavigationEffect { action ->
        when (action) {
            is GuestPickerViewModel.NavigationAction.Close -> close()
            is GuestPickerViewModel.NavigationAction.SaveAndClose -> onSaveAndClose(action.result)
        }
    }

    // The children list is converted to an ImmutableList so the stateless overload gets a
    // parameter Compose treats as stable.
    GuestsPickerScreen(
        adultCount = uiState.adultCount,
        children = uiState.children.toImmutableList(),
        showValidationErrors = uiState.showValidationErrors,
        onAdultsCountChanged = viewModel::onAdultsCountChanged,
        onChildAgeChanged = viewModel::onChildAgeChanged,
        onChildCountChanged = viewModel::onChildCountChanged,
        onCloseClick = viewModel::onCloseClick,
        onSaveClick = viewModel::onSaveClick
    )
}

/**
 * Stateless version driven only by its parameters; the no-op default lambdas let it be called with
 * state alone.
 */
@Composable
private fun GuestsPickerScreen(
    adultCount: Int,
    children: ImmutableList<GuestPickerViewModel.ChildAgeUiState>,
    showValidationErrors: Boolean,
    onAdultsCountChanged: (Int) -> Unit = {},
    onChildAgeChanged: (Int, Int) -> Unit = { _, _ -> },
    onChildCountChanged: (Int) -> Unit = {},
    onCloseClick: () -> Unit = {},
    onSaveClick: () -> Unit = {}
) {
    // Both are remembered so the same requester and scope survive recomposition; the save button
    // triggers the requester and the child rows without an age register with it.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = Modifier
            .testTag("rooms_guest_picker")
            .fillMaxSize(),
        topBar = {
            TopBar(onCloseClick = onCloseClick)
        },
        bottomBar = {
            PickerSaveButton(
                onClick = {
                    onSaveClick()
                    // Scroll to the first child without a selected age
                    coroutineScope.launch {
                        // bringIntoView suspends, so it must run inside the remembered coroutine
                        // scope rather than directly in the click handler.
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            )
        },
        content = { contentPadding ->
            PickerOptions(
                adultCount = adultCount,
                bringIntoViewRequester = bringIntoViewRequester,
                children = children,
                contentPadding = contentPadding,
                onAdultsCountChanged = onAdultsCountChanged,
                onChildAgeChanged = onChildAgeChanged,
                onChildCountChanged = onChildCountChanged,
                showValidationErrors = showValidationErrors
            )
        }
    )
}

@Composable
private fun PickerOptions(
    adultCount: Int,
    bringIntoViewRequester: BringIntoViewRequester,
    children: ImmutableList<GuestPickerViewModel.ChildAgeUiState>,
    contentPadding: PaddingValues,
    onAdultsCountChanged: (Int) -> Unit,
    onChildAgeChanged: (Int, Int) -> Unit,
    onChildCountChanged: (Int) -> Unit,
    showValidationErrors: Boolean
) {
    // verticalScroll comes before the paddings, so the 16dp top gap and the scaffold's content
    // padding sit inside the scrolling area and scroll with the rows.
    val modifier = Modifier
        .fillMaxHeight()
        .verticalScroll(rememberScrollState())
        .padding(top = 16.dp)
        .padding(contentPadding)

    Column(modifier = modifier) {
        // The adult count is limited to the range 1 to 30, so the picker never offers zero adults.
        GuestStepper(
            value = adultCount,
            titleId = BaseR.string.form_search_adults,
            icon = Icons.Passenger,
            minValue = 1,
            maxValue = 30,
            stepperTestTag = "rooms_guest_picker_adults_stepper",
            onValueChange = onAdultsCountChanged
        )

        // The child count is not stored separately; it is the size of the children list, and the
        // stepper reports the new count (0 to 10) to onChildCountChanged.
        GuestStepper(
            value = children.size,
            titleId = R.string.mobile_search_rooms_picker_text_kids,
            icon = Icons.Child,
            minValue = 0,
            maxValue = 10,
            stepperTestTag = "rooms_guest_picker_children_stepper",
            withSeparator = false,
            onValueChange = onChildCountChanged
        )

        // The age section, including its header, is left out entirely when there are no children.
        if (children.isNotEmpty()) {
            ChildrenAges(
                bringIntoViewRequester = bringIntoViewRequester,
                children = children,
                onChildAgeChanged = onChildAgeChanged,
                showValidationErrors = showValidationErrors
            )
        }
    }
}

@Composable
private fun ChildrenAges(
    bringIntoViewRequester: BringIntoViewRequester,
    children: ImmutableList<GuestPickerViewModel.ChildAgeUiState>,
    onChildAgeChanged: (Int, Int) -> Unit,
    showValidationErrors: Boolean
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(id = R.string.mobile_search_rooms_picker_header_children_age),
            modifier = Modifier.padding(bottom = 16.dp),
            style = OrbitTheme.typography.title3
        )

        // The list position doubles as the child's identity: it labels the row and is passed back
        // through onChildAgeChanged.
        children.forEachIndexed { index, item ->
            ChildAge(
                bringIntoViewRequester = bringIntoViewRequester,
                childAge = item,
                index = index,
                onChildAgeChanged = onChildAgeChanged,
                showValidationErrors = showValidationErrors
            )
        }
    }
}

@Composable
private fun ChildAge(
    bringIntoViewRequester: BringIntoViewRequester,
    childAge: GuestPickerViewModel.ChildAgeUiState,
    index: Int,
    onChildAgeChanged: (Int, Int) -> Unit,
    showValidationErrors: Boolean
) {
    // Children without a selected age can be scrolled into view
    val modifier = if (childAge.age < 0) {
        // Only rows whose age is negative, meaning still unselected, are registered with the
        // shared requester; rows with an age get a plain Modifier.
        Modifier.bringIntoViewRequester(bringIntoViewRequester)
    } else {
        Modifier
    }

    Column(modifier = modifier) {
        // The label uses a one-based number, so the child at index 0 is shown as child 1.
        Text(text = stringResource(id = R.string.mobile_search_rooms_picker_text_child_number, index + 1))

        ChildAgeSelectField(
            childAge = childAge,
            index = index,
            onChildAgeChanged = onChildAgeChanged,
            showValidationErrors = showValidationErrors
        )
    }
}

@Composable
private fun TopBar(onCloseClick: () -> Unit) {
    // The close icon is wired to onNavigateUp, so closing goes through the view model's
    // onCloseClick rather than straight to navigation.
    TopAppBar(
        title = { Text(text = stringResource(id = R.string.mobile_search_rooms_picker_header_rooms_and_guests)) },
        onNavigateUp = onCloseClick,
        navigationIcon = TopAppBarIcons.Close
    )
}

@Composable
private fun GuestStepper(
    value: Int,
    @StringRes titleId: Int,
    icon: Painter,
    minValue: Int,
    maxValue: Int,
    stepperTestTag: String,
    withSeparator: Boolean = true,
    onValueChange: (Int) -> Unit
) {
    // The stepper is placed as the trailing icon of a list row, with normal content emphasis
    // applied only to the stepper.
    ListChoice(
        icon = { Icon(icon, contentDescription = null) },
        trailingIcon = {
            ProvideContentEmphasis(ContentEmphasis.Normal) {
                Stepper(
                    value,
                    onValueChange,
                    Modifier.testTag(stepperTestTag),
                    false,
                    minValue,
                    maxValue
                )
            }
        },
        withSeparator = withSeparator,
        title = { Text(text = stringResource(id = titleId)) }
    )
}

@Composable
private fun ChildAgeSelectField(
    childAge: GuestPickerViewModel.ChildAgeUiState,
    index: Int,
    onChildAgeChanged: (Int, Int) -> Unit,
    showValidationErrors: Boolean
) {
    // Every AgeChildren entry is offered, in declaration order; the list is built once per field
    // and kept across recompositions.
    val options = remember {
        AgeChildren.entries.toImmutableList()
    }

    SelectField(
        value = getSelectedAgeValue(childAge, options),
        options = options,
        onOptionSelect = remember(onChildAgeChanged, index) {
            { option: AgeChildren -> onChildAgeChanged(index, option.age) }
        },
        modifier = Modifier
            .padding(top = 4.dp, bottom = 16.dp)
            .testTag(GuestPickerSemantics.getChildrenAgeTestTag(index)),
        error = if (showValidationErrors && childAge.age < 0) {
            { Text(text = stringResource(id = R.string.mobile_search_rooms_picker_text_required)) }
        } else {
            // A null error lets the field show no error content.
            null
        }
    ) { age ->
        Text(text = stringResource(id = R.string.mobile_search_rooms_picker_text_years_old, age.age))
    }
}

@Composable
private fun getSelectedAgeValue(
    childAge: GuestPickerViewModel.ChildAgeUiState,
    options: ImmutableList<AgeChildren>
): String {
    // A non-negative age reads the entry at position childAge.age in options and formats that
    // entry's age, so an age of 3 shows options[3].age. A negative age shows the placeholder text
    // instead.
    return if (childAge.age >= 0) {
        stringResource(R.string.mobile_search_rooms_picker_text_years_old, options[childAge.age].age)
    } else {
        stringResource(R.string.mobile_search_rooms_picker_text_placeholder)
    }
}
