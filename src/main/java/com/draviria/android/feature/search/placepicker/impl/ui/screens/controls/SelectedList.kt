/*
 * Shows the chosen places as a horizontally scrolling row of tags, and a tap on a tag hands that
 * place to the caller's callback. Before layout it finds titles that more than one place shares,
 * and each item's key is its title unless that title is in the shared set, in which case the id is
 * used. The caller owns the LazyListState, which drives the row and is also passed, with the item
 * count, to the fading-edge modifier.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerVisual
import kiwi.orbit.compose.ui.controls.Tag
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.ImmutableList

@SuppressLint("ComposeModifierMissing")
@Composable
internal fun SelectedList(
    state: LazyListState,
    selectedPlaces: ImmutableList<PlacePickerVisual.SelectedPlace>,
    onSelectedClick: (PlacePickerVisual.SelectedPlace) -> Unit
) {
    // Recomputed on each recomposition, so for titles Paris, Paris and Rome the set is {Paris},
    // and the keys become both ids plus Rome.
    val duplicatedTitles = selectedPlaces.getDuplicatedTitles()

    LazyRow(
        modifier = Modifier
            .horizontalFadingEdge(state, itemCount = selectedPlaces.size)
            .semantics {
                // Reports one row with a column per place, so three places give CollectionInfo(1,
                // 3).
                @Suppress("Deprecation")
                collectionInfo = CollectionInfo(1, selectedPlaces.size)
            }
            .testTag("SelectedListTag"),
        state = state,
        contentPadding = PaddingValues(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Stable keys let the row keep each tag's item state when places are added, removed or
        // reordered.
        items(
            items = selectedPlaces,
            key = { item -> getKey(item, duplicatedTitles) }
        ) { item ->
            Tag(
                modifier = Modifier.testTag("SelectionTag"),
                isSelected = item.isChecked,
                isClickable = true,
                onClick = remember(onSelectedClick, item) { { onSelectedClick(item) } },
                content = { Text(item.title) }
            )
        }
    }
}

// Titles shared by several places fall back to the id so that list keys stay unique.
private fun getKey(
    item: PlacePickerVisual.SelectedPlace,
    duplicatedTitles: Set<String>
): String = if (duplicatedTitles.contains(item.title)) item.id else item.title

/**
 * Titles that occur only once are dropped, so an empty list or all-distinct titles give an empty
 * set.
 */
private fun List<PlacePickerVisual.SelectedPlace>.getDuplicatedTitles(): Set<String> {
    val places = this
    val placesByTitle = places.groupBy { it.title }
    return placesByTitle.filterValues { it.size > 1 }.keys
}
