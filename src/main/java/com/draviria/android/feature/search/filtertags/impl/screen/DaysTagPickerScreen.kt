/*
 * Shows a bottom-sheet picker with a departure day sector and an optional return day sector,
 * followed by a save button. The public composable collects both day lists from the view model and
 * passes them, with its click and save handlers, to a private stateless overload. That overload
 * lays out the sectors, and each sector renders its days as wrapping tags. Tag clicks and the save
 * button call straight back into the view model, so all selection state lives there.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.extensions.formatShortDayName
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DaysTagPickerViewModel
import com.draviria.android.feature.search.travelparams.api.DayTag
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import com.draviria.android.feature.search.ui.picker.PickerSaveButton
import com.draviria.android.feature.search.ui.picker.PickerTitle
import kiwi.orbit.compose.ui.controls.Tag
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun DaysTagPickerScreen(viewModel: DaysTagPickerViewModel) {
    // Both lists are collected with lifecycle awareness, and each new emission recomposes the
    // screen with the latest tags.
    val departureDayTags by viewModel.departureDayTags.collectAsStateWithLifecycle()
    val returnDayTags by viewModel.returnDayTags.collectAsStateWithLifecycle()
    // Method references keep the layout below free of any view model dependency.
    DaysTagPickerScreen(
        departureDayTags,
        returnDayTags,
        viewModel::onDepartureDayClick,
        viewModel::onReturnDayClick,
        viewModel::onSave
    )
}

@Composable
private fun DaysTagPickerScreen(
    departureDays: ImmutableList<DayTag>,
    returnDays: ImmutableList<DayTag>?,
    onDepartureDayClick: (DayTag) -> Unit,
    onReturnDayClick: (DayTag) -> Unit,
    onSaveClick: () -> Unit
) {
    // The test tag lets UI tests find the sheet.
    BottomSheetLayout(Modifier.testTag("search_days_picker_screen")) {
        PickerOptions(departureDays, returnDays, onDepartureDayClick, onReturnDayClick)
        Spacer(Modifier.height(16.dp))
        PickerSaveButton(onClick = onSaveClick)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DaysSector(
    @StringRes sectorTitleId: Int,
    days: ImmutableList<DayTag>,
    modifier: Modifier = Modifier,
    onDayClick: (DayTag) -> Unit
) {
    Column(modifier) {
        PickerTitle(sectorTitleId)
        Spacer(Modifier.height(8.dp))
        // FlowRow wraps tags onto extra rows when they exceed the width, with 6dp gaps between
        // tags and between rows.
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Tags appear in the order of the list supplied by the view model.
            days.forEach { day ->
                DaysTag(day, onDayClick)
            }
        }
    }
}

@Composable
private fun DaysTag(tag: DayTag, onDayClick: (DayTag) -> Unit) {
    // Disabled days are shown dimmed and ignore clicks.
    val alpha = if (tag.isDisabled) 0.48f else 1f
    // Applying alpha to the wrapping Box dims the whole tag, so a disabled tag renders at 0.48
    // opacity.
    Box(Modifier.alpha(alpha)) {
        // The selected state is passed through regardless of isDisabled, so a disabled day can
        // still show as selected.
        Tag(selected = tag.isSelected, onClick = {
            if (!tag.isDisabled) {
                onDayClick.invoke(tag)
            }
        }) {
            Text(formatShortDayName(tag.dayIndex))
        }
    }
}

@Composable
private fun PickerOptions(
    departureDays: ImmutableList<DayTag>,
    returnDays: ImmutableList<DayTag>?,
    onDepartureDayClick: (DayTag) -> Unit,
    onReturnDayClick: (DayTag) -> Unit
) {
    DaysSector(
        R.string.mobile_search_tags_days_header_departure,
        departureDays,
        Modifier.testTag("departure_sector"),
        onDepartureDayClick
    )
    // A null list hides the return sector completely, while an empty list would still show its
    // header with no tags.
    if (returnDays != null) {
        // The spacer sits inside the branch, so no extra gap is left when the return sector is
        // omitted.
        Spacer(Modifier.height(16.dp))
        DaysSector(
            R.string.mobile_search_tags_days_header_return,
            returnDays,
            Modifier.testTag("return_sector"),
            onReturnDayClick
        )
    }
}
