/*
 * Shows the place picker's visual items in a lazy column, sending each sealed variant to its row
 * composable and matching click callback. Before building rows, it finds titles used by more than
 * one place. Key derivation then falls back to place ids for those titles, so places that share a
 * title still get distinct keys. Fixed variants get constant string keys, and headers are keyed by
 * their literal text or resource id.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.draviria.android.feature.search.placepicker.impl.ui.IPlacePickerVisual
import com.draviria.android.feature.search.ui.semantics.loadingSemantics
import com.draviria.android.shared.utils.StringValue

import kotlinx.collections.immutable.ImmutableList

/**
 * Scroll position lives in the caller's state, and onPlaceClick is shared by current-location and
 * default place rows.
 */
@Composable
fun PlaceList(
    state: LazyListState,
    isLoading: Boolean,
    visuals: ImmutableList<IPlacePickerVisual>,
    onHeaderClick: (IPlacePickerVisual.Header) -> Unit,
    onAnywhereClick: () -> Unit,
    onYourLocationClick: () -> Unit,
    onPlaceClick: (IPlacePickerVisual.Place) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier
) {
    // This is recomputed from the whole list on each recomposition. For example, two places both
    // titled "Springfield" put "Springfield" in the set, so both are keyed by id rather than by
    // title.
    val duplicatedTitles = visuals.getDuplicatedTitles()

    // isLoading reaches only the column's semantics through loadingSemantics; the rows never read
    // it.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .testTag("PlaceListTag")
            .loadingSemantics(isLoading),
        state = state,
        contentPadding = contentPadding,
    ) {
        // Compose rejects duplicate keys within one lazy list, which is why repeated place titles
        // are swapped for ids.
        items(
            count = visuals.size,
            key = { index -> visuals[index].getKey(duplicatedTitles) },
        ) { index ->
            when (val item = visuals[index]) {
                is IPlacePickerVisual.Header -> Header(
                    item = item,
                    onClick = onHeaderClick
                )

                is IPlacePickerVisual.Empty -> Empty()
                is IPlacePickerVisual.Loading -> Loading()
                is IPlacePickerVisual.Anywhere -> Anywhere(onAnywhereClick)
                is IPlacePickerVisual.YourLocation -> YourLocation(onYourLocationClick)
                is IPlacePickerVisual.Place -> when (item) {
                    is IPlacePickerVisual.CurrentLocation -> CurrentLocation(item, onPlaceClick)
                    is IPlacePickerVisual.DefaultPlace -> Place(item, onPlaceClick)
                }
            }
        }
    }
}

// Places sharing a title are keyed by their id so that list keys stay unique.
private fun IPlacePickerVisual.getKey(duplicatedTitles: Set<String>): Any = when (this) {
    // Object variants match by equality, and each maps to its own fixed string key.
    IPlacePickerVisual.Anywhere -> "AnywhereKey"
    IPlacePickerVisual.Empty -> "EmptyKey"
    is IPlacePickerVisual.Header -> when (val title = this.title) {
        is StringValue.LiteralString -> title.text
        is StringValue.ParameterizedString -> title.resId
        is StringValue.SimpleString -> title.resId
    }
    IPlacePickerVisual.Loading -> "LoadingKey"
    is IPlacePickerVisual.Place -> if (this.title in duplicatedTitles) this.place.id else this.title
    // The when has no else branch, so adding a variant stops compilation here until that variant
    // is given a key.
    IPlacePickerVisual.YourLocation -> "YourLocationKey"
}

// Titles used by more than one place in the list.
private fun List<IPlacePickerVisual>.getDuplicatedTitles(): Set<String> =
    filterIsInstance<IPlacePickerVisual.Place>()
        .groupBy { it.title }
        .filter { it.value.size > 1 }
        .keys
