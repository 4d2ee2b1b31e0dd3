/*
 * Renders the picker for stopover countries of a search tag. The public composable reads state and
 * callbacks from the view model and passes them to a private stateless screen. That screen shows
 * nothing while loading, a no-results message when the country list is empty, and otherwise a lazy
 * list. The list holds an info text, a select-all/clear-all toggle and one checkable row per
 * country. Text typed in the top-bar filter is sent to the view model as the filter query, and a
 * save navigation action returns the tag to the caller and closes the picker.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.lifecycle.asFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.base.R as BaseR
import com.draviria.android.feature.search.filtertags.api.domain.CountriesTag
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CountriesTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.CountryItemVisual
import com.draviria.android.feature.search.ui.picker.PickerSaveButton
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Checkbox
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar

@Composable
fun CountriesTagPickerScreen(
    viewModel: CountriesTagPickerViewModel,
    onClose: () -> Unit,
    onSave: (CountriesTag) -> Unit
) {
    // The view model's navigation action is observed as a flow. A SaveAction passes its tag to
    // onSave before calling onClose, so the caller has the result before the picker is dismissed.
    NavigationEffect(viewModel.navigationAction.asFlow()) { action ->
        when (action) {
            is CountriesTagPickerViewModel.NavigationAction.SaveAction -> {
                onSave(action.countriesTag)
                onClose()
            }
        }
    }

    // Both states are collected with lifecycle awareness and unwrapped to plain values, so the
    // stateless overload recomposes on each new visual or search text. Item clicks are reduced to
    // the item's id before they reach the view model.
    CountriesTagPickerScreen(
        visual = viewModel.visual.collectAsStateWithLifecycle().value,
        searchText = viewModel.searchText.collectAsStateWithLifecycle().value,
        onNavigateUp = onClose,
        onSearch = viewModel::setStopoverCountriesFilterQuery,
        onToggleAllClick = viewModel::onToggleAllClick,
        onItemClick = { viewModel.onItemClick(it.id) },
        onSaveClick = viewModel::onSave
    )
}

@Composable
internal fun SelectionToggleButton(
    visual: CountriesTagPickerViewModel.CountriesVisual,
    onToggleAllClick: () -> Unit
) {
    // The two padding calls add up: 8dp top plus 8dp vertical gives 16dp above the row and 8dp
    // below it.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight makes the heading take the remaining width, which pushes the toggle button to
        // the end of the row. Both children align by baseline so their differently styled texts
        // line up.
        Text(
            stringResource(R.string.mobile_filter_on_route),
            style = OrbitTheme.typography.bodyLargeBold,
            modifier = Modifier
                .weight(1f)
                .alignByBaseline()
        )
        // Only the label depends on isSelectionEmpty: "select all" when nothing is selected,
        // otherwise "clear all". The same callback runs in both cases, so the view model decides
        // which action happens.
        ButtonTextLinkPrimary(
            text = when (visual.isSelectionEmpty) {
                true -> stringResource(R.string.mobile_global_select_all)
                false -> stringResource(BaseR.string.mobile_global_clear_all)
            },
            onClick = onToggleAllClick,
            modifier = Modifier
                .alignByBaseline()
                .testTag("select_all")
        )
    }
}

@Composable
private fun CountriesTagPickerScreen(
    visual: CountriesTagPickerViewModel.CountriesVisual,
    searchText: String,
    onNavigateUp: () -> Unit,
    onSearch: (String) -> Unit,
    onToggleAllClick: () -> Unit,
    onItemClick: (CountryItemVisual) -> Unit,
    onSaveClick: () -> Unit
) {
    Scaffold(
        modifier = Modifier.testTag("countries_tag_picker"),
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(R.string.mobile_search_tags_stopover_countries))
                },
                onNavigateUp = onNavigateUp,
                navigationIcon = TopAppBarIcons.Close,
                extraContent = {
                    Filter(searchText, onSearch)
                }
            )
        },
        action = {
            PickerSaveButton(horizontalPadding = 0.dp, onClick = onSaveClick)
        },
        content = { values ->
            when {
                // While loading, the content area stays blank. Because this branch is checked
                // first, the no-results message cannot flash before the data arrives.
                visual.isLoading -> Unit
                // An empty country list shows the no-results overlay on its own, without the info
                // text or the selection toggle.
                visual.countryItemVisuals.isEmpty() -> {
                    EmptyOverlay()
                }
                else -> {
                    // The Scaffold's padding values become the list's content padding, so the
                    // first and last rows are not covered by the top bar or the save action.
                    CountriesList(
                        values = values,
                        visual = visual,
                        onToggleAllClick = onToggleAllClick,
                        onItemClick = onItemClick
                    )
                }
            }
        }
    )
}

@Composable
internal fun Filter(
    search: String,
    onSearch: (String) -> Unit
) {
    // The field is controlled: it shows the search parameter, so typed text appears only after the
    // view model's searchText emits it back.
    TextField(
        value = search,
        onValueChange = onSearch,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .testTag("filter"),
        placeholder = {
            Text(stringResource(R.string.mobile_search_tags_countries_filter_placeholder))
        },
        leadingIcon = {
            Icon(
                painter = Icons.Search,
                contentDescription = null
            )
        },
        trailingIcon = if (search.isNotEmpty()) {
            {
                // The clear icon is built only while the query is non-empty.
                Icon(
                    painter = Icons.Close,
                    contentDescription = null
                )
            }
        } else {
            // A null trailing icon hides the clear button when there is no query to clear.
            null
        },
        // Clears the current filter query
        onTrailingIconClick = { onSearch("") }
    )
}

@Composable
private fun EmptyOverlay() {
    // fillMaxSize followed by wrapContentSize centres the padded message within the whole content
    // area.
    Text(
        text = stringResource(BaseR.string.mobile_search_place_picker_no_results_text),
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .wrapContentSize(),
        style = OrbitTheme.typography.bodyLargeBold.copy(
            textAlign = TextAlign.Center
        )
    )
}

@Composable
internal fun CountryListInfo() {
    // The info string resource goes through formatAnnotatedString before it is displayed, rather
    // than being shown as plain text.
    Text(
        text = formatAnnotatedString(
            stringResource(R.string.mobile_search_tags_excluded_countries_info)
        ),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .testTag("info")
    )
}

@Composable
private fun CountriesList(
    values: PaddingValues,
    visual: CountriesTagPickerViewModel.CountriesVisual,
    onToggleAllClick: () -> Unit,
    onItemClick: (CountryItemVisual) -> Unit
) {
    LazyColumn(
        modifier = Modifier.testTag("list"),
        contentPadding = values
    ) {
        // The info text and the toggle are ordinary lazy items, so they scroll away together with
        // the countries instead of staying pinned.
        item {
            CountryListInfo()
        }
        item {
            SelectionToggleButton(visual, onToggleAllClick)
        }
        // No keys are supplied, so rows are identified by their position in countryItemVisuals.
        items(visual.countryItemVisuals) { item ->
            CountryItem(item, onItemClick)
        }
    }
}

@Composable
internal fun CountryItem(
    visual: CountryItemVisual,
    onItemClick: (CountryItemVisual) -> Unit
) {
    ListChoice(
        onClick = {
            onItemClick(visual)
        },
        modifier = Modifier
            .semantics {
                // Setting the test tag and the selected flag in one semantics block lets tests
                // find each row and read its selection state.
                testTag = "country_item"
                selected = visual.isSelected
            },
        icon = {
            Box(
                modifier = Modifier
                    .width(20.dp)
                    .padding(top = 4.dp)
            ) {
                // flagImage may be null. In that case nothing is drawn, but the 20dp box keeps its
                // width, so the titles stay aligned with rows that do have flags.
                val bitmap = visual.flagImage?.asImageBitmap()
                if (bitmap != null) {
                    // Decorative image with no content description; the country is named by the
                    // title text.
                    Image(
                        bitmap = bitmap,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        },
        description = {
            Text(text = visual.subLabelText)
        },
        trailingIcon = {
            Checkbox(checked = visual.isSelected, onCheckedChange = null)
        },
        showSeparator = visual.isDividerVisible,
        title = {
            Text(
                text = visual.labelText,
                modifier = Modifier.testTag("country_item_name")
            )
        }
    )
}
