/*
 * Renders the traveler at a given index of a fixed list as a lazy list item, turning row clicks
 * into calls with the traveler's id and co-traveler flag.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.draviria.android.feature.savedtravelers.ui.model.TravelerSummaryVisual

class TravelerItemContent(
    private val items: List<TravelerSummaryVisual>,
    private val onTravelerClick: (String, Boolean) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // An index outside the list throws an exception here.
        val traveler = items[index]
        // Rebuilt only when the callback changes, so recompositions reuse the same handler.
        val onClick = remember(onTravelerClick) { TravelerClickHandler(onTravelerClick) }
        TravelerItem(traveler, onClick)
    }
}
