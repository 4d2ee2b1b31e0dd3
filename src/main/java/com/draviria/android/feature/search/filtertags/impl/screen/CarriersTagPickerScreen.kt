/*
 * Renders a carrier picker with a filter field, a select-all row, one checkbox row per carrier and
 * a done button. The public composable links the view model to a stateless screen. State flows in
 * from the view model's visual and searchText flows, which are collected with lifecycle awareness.
 * User events flow back out through lambdas and method references. Saving takes two steps: the
 * done button calls the view model's onSave, and the caller's onSave and onClose run only when the
 * navigation flow delivers a SaveAction.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag as semanticsTestTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction

import coil.compose.AsyncImage

import com.draviria.android.feature.search.filtertags.api.domain.CarriersTag
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CarriersTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CarriersTagPickerViewModel.CarriersVisual
import com.draviria.android.feature.search.filtertags.impl.visual.CarrierItemVisual
import com.draviria.android.shared.ui.compose.extension.forwardingPainter
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Checkbox
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar

@Composable
fun CarriersTagPickerScreen(
    viewModel: CarriersTagPickerViewModel,
    onClose: () -> Unit,
    onSave: (CarriersTag) -> Unit
) {
    // navigationAction is turned into a Flow with the lifecycle asFlow extension, so the saved tag
    // reaches the caller from the view model rather than straight from the button click.
    NavigationEffect(viewModel.navigationAction.asFlow()) { action: BaseNavigationAction ->
        when (action) {
            is CarriersTagPickerViewModel.NavigationAction.SaveAction -> {
                // onSave runs before onClose, so the caller receives the tag before the screen is
                // dismissed.
                onSave(action.carriersTag)
                onClose()
            }
        }
    }
    // Named arguments pick the private stateless overload. Each new value from either collected
    // flow recomposes it. onItemClick reduces the clicked item visual to its id before handing it
    // to the view model.
    CarriersTagPickerScreen(
        visual = viewModel.visual.collectAsStateWithLifecycle().value,
        search = viewModel.searchText.collectAsStateWithLifecycle().value,
        onNavigateUp = onClose,
        onSearch = viewModel::setCarriersFilterQuery,
        onToggleAllClick = viewModel::onToggleAllClick,
        onItemClick = { viewModel.onItemClick(it.id) },
        onSaveClick = viewModel::onSave
    )
}

@Composable
private fun ToggleAllItem(
    visual: CarriersVisual,
    onAll: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.mobile_filter_on_route),
            modifier = Modifier.weight(1f).alignByBaseline(),
            style = OrbitTheme.typography.bodyLargeBold
        )
        // The link reads "clear all" when selectedAll is true and "select all" otherwise. The
        // clear-all string comes from the base search module's resources, not this module's R.
        val label = when (visual.selectedAll) {
            true -> stringResource(com.draviria.android.feature.search.base.R.string.mobile_global_clear_all)
            false -> stringResource(R.string.mobile_global_select_all)
        }
        ButtonTextLinkPrimary(
            text = label,
            onClick = onAll,
            modifier = Modifier.alignByBaseline().testTag("select_all")
        )
    }
}

@Composable
private fun CarriersTagPickerScreen(
    visual: CarriersVisual,
    search: String,
    onNavigateUp: () -> Unit,
    onSearch: (String) -> Unit,
    onToggleAllClick: () -> Unit,
    onItemClick: (CarrierItemVisual) -> Unit,
    onSaveClick: () -> Unit
) {
    Scaffold(
        modifier = Modifier.testTag("carriers_tag_picker"),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.mobile_flight_carriers_title)) },
                onNavigateUp = onNavigateUp,
                navigationIcon = TopAppBarIcons.Close,
                extraContent = {
                    CarriersFilter(search, onSearch)
                }
            )
        },
        bottomBar = {
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("save"),
                content = { Text(stringResource(R.string.mobile_global_done)) },
                onClick = onSaveClick
            )
        }
    ) {
        // Branch order matters: loading is checked first, so a list that is still empty while
        // loading shows nothing instead of the no-results text.
        when {
            visual.isLoading -> {
                // Nothing is shown while the carriers are loading.
            }

            // Reached only once loading is over and carrierItemVisuals has no entries. Unlike the
            // list branch, it ignores the Scaffold padding.
            visual.carrierItemVisuals.isEmpty() -> Empty()
            else -> {
                // The Scaffold's inner padding is passed as contentPadding, so the first and last
                // rows are not covered by the top bar or the done button while the content still
                // scrolls beneath them.
                CarriersList(
                    values = it,
                    visual = visual,
                    onToggleAllClick = onToggleAllClick,
                    onItemClick = onItemClick
                )
            }
        }
    }
}

@Composable
private fun CarriersFilter(
    search: String,
    onSearch: (String) -> Unit
) {
    // search is fully controlled by the caller: every keystroke goes to onSearch, and the field
    // shows whatever value comes back.
    TextField(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .testTag("filter"),
        value = search,
        onValueChange = onSearch,
        placeholder = { Text(stringResource(R.string.mobile_global_filter)) },
        leadingIcon = { Icon(Icons.Search, contentDescription = null) },
        trailingIcon = {
            if (search.isNotEmpty()) {
                // The clear icon shows only when search is non-empty. Tapping it calls onSearch
                // with an empty string, which clears the text through the same path as typing.
                Icon(
                    painter = Icons.Close,
                    contentDescription = null,
                    modifier = Modifier.testTag("clear_filter")
                )
            }
        },
        onTrailingIconClick = { onSearch("") }
    )
}

@Composable
private fun Empty() {
    // fillMaxSize followed by wrapContentSize centres the text inside the space left after the 16
    // dp padding.
    Text(
        text = stringResource(com.draviria.android.feature.search.base.R.string.mobile_search_place_picker_no_results_text),
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .wrapContentSize(),
        style = OrbitTheme.typography.bodyLargeBold.copy(textAlign = TextAlign.Center)
    )
}

@Composable
private fun CarriersList(
    values: PaddingValues,
    visual: CarriersVisual,
    onToggleAllClick: () -> Unit,
    onItemClick: (CarrierItemVisual) -> Unit
) {
    LazyColumn(
        modifier = Modifier.testTag("list"),
        contentPadding = values
    ) {
        // The select-all row is the first lazy item, so it scrolls with the carriers. It appears
        // only in the non-empty branch.
        item {
            ToggleAllItem(visual, onToggleAllClick)
        }
        // No key is given, so rows are identified by position. When the filter changes the list,
        // row state follows the index, not the carrier.
        items(visual.carrierItemVisuals) {
            CarrierItem(it, onItemClick)
        }
    }
}

@Composable
private fun CarrierItem(
    visual: CarrierItemVisual,
    onItemClick: (CarrierItemVisual) -> Unit
) {
    // The placeholder and error painters wrap the same placeholder resource with the same
    // minor-content tint. A failed image load therefore looks the same as one still loading.
    ListChoice(
        icon = {
            AsyncImage(
                model = visual.carrierUrl,
                placeholder = forwardingPainter(
                    painter = painterResource(visual.placeholderId),
                    colorFilter = ColorFilter.tint(OrbitTheme.colors.content.minor)
                ),
                error = forwardingPainter(
                    painter = painterResource(visual.placeholderId),
                    colorFilter = ColorFilter.tint(OrbitTheme.colors.content.minor)
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.FillBounds
            )
        },
        title = {
            Text(visual.labelText)
        },
        trailingIcon = {
            Checkbox(
                checked = visual.isSelected,
                onCheckedChange = null
            )
        },
        onClick = { onItemClick(visual) },
        withSeparator = visual.isDividerVisible,
        modifier = Modifier.semantics {
            // Sets the test tag and the selected state in the row's semantics, so UI tests and
            // accessibility services can read whether each carrier is checked.
            semanticsTestTag = "carrier_item"
            selected = visual.isSelected
        },
    )
}
