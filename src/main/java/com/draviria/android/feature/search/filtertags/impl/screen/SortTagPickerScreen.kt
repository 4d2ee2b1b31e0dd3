/*
 * Shows a sort-order picker with a basic group of options and, optionally, separate groups for the
 * outbound and return directions. The public entry point gets its view model from Koin, renders
 * from the view model's current Visual and forwards each user action back to the view model.
 * Navigation results come back on a separate action stream, which NavigationActionHandler turns
 * into the caller's callbacks. The internal overload holds no model and depends only on the Visual
 * and the lambdas. A selection is never applied locally: the new selected state only appears when
 * the next Visual arrives.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.Composable
import androidx.lifecycle.asFlow
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import com.draviria.android.feature.search.filtertags.api.domain.SortTag
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.SortTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.SortVisual
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.shared.money.ui.format
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Radio
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar

@Composable
fun SortTagPickerScreen(
    close: () -> Unit,
    saveAndClose: (SortTag) -> Unit,
    showDisclaimer: () -> Unit,
) {
    // koinViewModel is tied to the current ViewModelStoreOwner, so recompositions get the same
    // model instance back instead of a new one.
    val model: SortTagPickerViewModel = koinViewModel()

    // Navigation events from the model go to the callbacks here. The close button does not pass
    // through the model, because close is also handed directly to the stateless screen below as
    // onCloseClick.
    NavigationActionHandler(model, close, saveAndClose, showDisclaimer)
    // Reading .value here makes this function recompose on every new Visual. Collection pauses
    // while the lifecycle is below STARTED.
    SortTagPickerScreen(
        visual = model.visual.collectAsStateWithLifecycle().value,
        onSortSelect = { model.onSortSelect(it) },
        onMoreOptionsClick = { model.onMoreOptionsClick() },
        onDisclaimerClick = { model.onDisclaimerClick() },
        onCloseClick = close,
    )
}

@Composable
private fun SortGroup(
    title: String,
    titleTextStyle: TextStyle,
    itemsVisuals: ImmutableList<SortVisual>,
    onSortSelect: (SortType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            style = titleTextStyle,
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
        )
        // The index is needed to find the last row, which gets no bottom divider. With three
        // items, rows 0 and 1 draw a divider and row 2 does not.
        itemsVisuals.forEachIndexed { index, item ->
            SortItem(
                visual = item,
                isLastInGroup = index == itemsVisuals.size - 1,
                onSortSelect = onSortSelect,
            )
        }
    }
}

@Composable
private fun MoreOptions(isChevronDownVisible: Boolean, isChevronUpVisible: Boolean, onMoreOptionsClick: () -> Unit) {
    // The row is clickable only while a chevron is shown. With both flags false it is static text
    // with no click handling.
    Row(
        modifier = Modifier
            .testTag("more_options")
            .clickable(
                enabled = isChevronDownVisible || isChevronUpVisible,
                onClick = onMoreOptionsClick,
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(
                text = stringResource(id = R.string.mobile_search_advanced_sorting_more_options),
                style = OrbitTheme.typography.title3
            )

            Text(
                text = formatAnnotatedString(stringResource(id = R.string.mobile_search_advanced_sorting_info)),
                style = OrbitTheme.typography.bodySmall
            )
        }

        // One ChevronDown painter serves both states: rotating it to 180 degrees makes it point
        // up. The value animates between 0 and 180 whenever isChevronUpVisible flips. It is
        // computed before the visibility check, so the animation state is kept even while the icon
        // is hidden.
        val rotation by animateFloatAsState(
            targetValue = if (isChevronUpVisible) 180f else 0f,
        )
        if (isChevronDownVisible || isChevronUpVisible) {
            Icon(
                painter = Icons.ChevronDown,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(rotation),
            )
        }
    }
}

@Composable
private fun NavigationActionHandler(
    model: SortTagPickerViewModel,
    close: () -> Unit,
    saveAndClose: (SortTag) -> Unit,
    showDisclaimer: () -> Unit
) {
    // asFlow turns the model's navigationAction into a Flow so NavigationEffect can consume it.
    // Each action type maps to exactly one callback. Only SaveAndCloseAction carries data: the
    // SortTag passed on to saveAndClose.
    NavigationEffect(model.navigationAction.asFlow()) { action ->
        when (action) {
            is SortTagPickerViewModel.NavigationAction.CloseAction -> close()
            is SortTagPickerViewModel.NavigationAction.SaveAndCloseAction -> saveAndClose(action.sortTag)
            is SortTagPickerViewModel.NavigationAction.ShowDisclaimerAction -> showDisclaimer()
        }
    }
}

@Composable
internal fun SortTagPickerScreen(
    visual: SortTagPickerViewModel.Visual,
    onSortSelect: (SortType) -> Unit,
    onMoreOptionsClick: () -> Unit,
    onDisclaimerClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The scroll position is remembered across recompositions and is shared between the initial
    // auto-scroll and the scrolling Column.
    val scrollState = rememberScrollState()

    // Keyed on Unit, this effect runs once, on first composition, and reads the Visual from that
    // moment. Later selection changes do not scroll again.
    LaunchedEffect(Unit) {
        if (visual.isOutboundOrInboundSelected) {
            // animateScrollTo clamps to the maximum scroll value, so Int.MAX_VALUE simply means
            // the bottom. That brings the direction groups holding the current selection into
            // view.
            scrollState.animateScrollTo(Int.MAX_VALUE)
        }
    }

    // In the content Column, padding is applied after verticalScroll. The scaffold padding and the
    // 16dp vertical padding therefore sit inside the scrolled content and scroll with it.
    Scaffold(
        modifier = Modifier.testTag("search_sort_picker"),
        topBar = { TopBar(onDisclaimerClick, onCloseClick) },
        content = { contentPadding: PaddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(contentPadding)
                    .padding(vertical = 16.dp)
            ) {
                SortGroup(
                    title = stringResource(id = R.string.mobile_search_tags_sorting_header_basic_sorting),
                    titleTextStyle = OrbitTheme.typography.title3,
                    itemsVisuals = visual.mainItems,
                    onSortSelect = onSortSelect
                )

                // When isMoreOptionsVisible is false, the separator, header and both direction
                // groups are all left out, whatever the other flags say.
                if (visual.isMoreOptionsVisible) {
                    Separator(Modifier.height(8.dp))
                    MoreOptions(
                        isChevronDownVisible = visual.isChevronDownVisible,
                        isChevronUpVisible = visual.isChevronUpVisible,
                        onMoreOptionsClick = onMoreOptionsClick,
                    )
                    // animateContentSize animates this column's height as the direction groups
                    // appear or disappear after the chevron is toggled.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .animateContentSize(
                                animationSpec = tween(easing = LinearOutSlowInEasing)
                            )
                    ) {
                        // The outbound group takes its rows from sourceItems and its title from
                        // fromFirstAirportToReturnAirportTitle.
                        if (visual.isMoreOptionsForFirstFlightVisible) {
                            SortGroup(
                                title = visual.fromFirstAirportToReturnAirportTitle,
                                titleTextStyle = OrbitTheme.typography.title5,
                                itemsVisuals = visual.sourceItems,
                                onSortSelect = onSortSelect,
                                modifier = Modifier.testTag("outbound_options")
                            )
                        }
                        // The spacer sits inside this condition, so the 16dp gap is only added
                        // when the return group is shown. If the outbound group is hidden, the gap
                        // ends up above the return group instead.
                        if (visual.isMoreOptionsForReturnFlightVisible) {
                            Spacer(modifier = Modifier.height(16.dp))

                            SortGroup(
                                title = visual.fromReturnAirportToFirstAirportTitle,
                                titleTextStyle = OrbitTheme.typography.title5,
                                itemsVisuals = visual.destinationItems,
                                onSortSelect = onSortSelect,
                                modifier = Modifier.testTag("inbound_options")
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
private fun TopBar(onDisclaimerClick: () -> Unit, onCloseClick: () -> Unit) {
    // The title is empty. The navigation close icon calls onCloseClick directly, and the action
    // button calls onDisclaimerClick.
    TopAppBar(
        title = { },
        navigationIcon = TopAppBarIcons.Close,
        onNavigationClick = onCloseClick,
        actions = {
            IconButton(
                onClick = onDisclaimerClick,
                icon = { }
            )
        }
    )
}

@Composable
private fun SortItem(
    visual: SortVisual,
    isLastInGroup: Boolean,
    onSortSelect: (SortType) -> Unit,
) {
    // The selected semantics mirrors visual.isSelected, so accessibility services and tests can
    // see the same state the Radio shows.
    val modifier = Modifier
        .testTag("sort_item")
        .semantics {
            selected = visual.isSelected
        }
    // The Radio has onClick = null, so the whole ListChoice row handles the tap and reports
    // visual.type. If the row is not the last in its group, it draws a bottom divider.
    ListChoice(
        onClick = { onSortSelect(visual.type) },
        modifier = modifier,
        leftAccessory = {
            Icon(painter = visual.icon(), contentDescription = null)
        },
        title = {
            Row {
                // Price, divider and duration each follow their own flag. With all three set, the
                // title reads as price, a middle dot, then duration. A visible price that is null
                // renders as empty text.
                if (visual.isPriceVisible) {
                    Text(visual.price?.format(withSymbol = true) ?: "")
                }
                if (visual.isDividerVisible) {
                    Text(" \u00b7 ")
                }

                if (visual.isDurationVisible) {
                    Text(visual.duration)
                }
            }
        },
        rightAccessory = {
            Radio(selected = visual.isSelected, onClick = null)
        },
        hasBottomDivider = !isLastInGroup,
        subtitle = null,
        content = {
            Text(visual.title)
        }
    )
}


/**
 * True when any row in either the outbound or the return list is selected. Empty lists count as
 * false. Only the one-time initial scroll uses this.
 */
private val SortTagPickerViewModel.Visual.isOutboundOrInboundSelected: Boolean
    get() = sourceItems.any { it.isSelected } || destinationItems.any { it.isSelected }
