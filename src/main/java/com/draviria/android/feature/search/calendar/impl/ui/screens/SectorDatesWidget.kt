/*
 * Renders a horizontally scrolling row of selectable tags, one per sector date, and reports taps
 * by their list position. The caller supplies the dates, the selected position and the click
 * handler. The widget keeps no state of its own, so the highlight moves only when the caller
 * passes a new selectedSectorIndex.
 */
package com.draviria.android.feature.search.calendar.impl.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel
import com.draviria.android.shared.base.R

import kiwi.orbit.compose.ui.controls.Tag
import kiwi.orbit.compose.ui.controls.Text

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun SectorDatesWidget(
    dates: ImmutableList<CalendarPickerViewModel.SectorDateTagVisual>,
    selectedSectorIndex: Int,
    onClick: (Int) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .testTag("dates_tags_widget"),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 0.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each key joins the date text with the sector index, so two sectors that share the same
        // date text still get distinct keys and keep their own item state when the list changes.
        itemsIndexed(
            dates,
            key = { _, date ->
                SectorDatesWidgetSemantics.getTagKey(
                    date.text,
                    date.sectorIndex
                )
            }
        ) { index, date ->
            Tag(
                onClick = remember(onClick, index) { { onClick(index) } },
                selected = date == dates[selectedSectorIndex],
                content = { Text(text = date.text) }
            )
            // A separator text follows every tag except the last, so three dates give tag,
            // separator, tag, separator, tag.
            if (index < dates.lastIndex) {
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(id = R.string.mobile_search_travel_to_date)
                )
            }
        }
    }
}
