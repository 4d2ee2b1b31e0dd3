/*
 * Tracks which items above the scroll position have not been viewed yet and reports their
 * positions through onUnseenPositions. update rebuilds the unseen map from the list, while
 * onScroll and onItemVisible record views, drop items from the map and report again. onScroll also
 * highlights the item's view for three seconds. viewedItems survives update calls, so only clear
 * forgets past views.
 */
package com.draviria.android.feature.search.results.ui.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UnseenItemsHighlighter<T, H : UnseenItemsHighlighter.Highlightable>(
    private val lifecycleOwner: LifecycleOwner,
    private val limit: Int = 10,
    private val onUnseenPositions: (List<Int>) -> Unit = {}
) {

    private val viewedItems = mutableSetOf<T>()
    private val unseenItems = linkedMapOf<T, Int>()
    // Smallest indices come first, capped at limit: values 7, 2 and 5 with limit 2 give [2, 5].
    private val unseenPositions get() = unseenItems.values.sorted().take(limit)

    interface Highlightable {
        fun highlight()
        fun removeHighlight()
    }

    fun update(
        items: List<T>,
        scrollPosition: Int,
        filter: (T) -> Boolean
    ) {
        if (scrollPosition < 0) {
            return
        }
        unseenItems.clear()

        // Only indices below scrollPosition count, so a position of 3 checks indices 0 to 2; a
        // duplicated item keeps its last index.
        unseenItems.putAll(items.take(scrollPosition)
            .mapIndexed { i, itinerary -> itinerary to i }
            .toMap()
            .filter { (itinerary, _) ->
                filter(itinerary) && itinerary !in viewedItems
            }
        )

        onUnseenPositions(unseenPositions)
    }

    fun onScroll(
        item: T,
        highlightable: WeakReference<H>
    ) {
        viewedItems.add(item)
        if (unseenItems.containsKey(item)) {
            unseenItems.remove(item)
            onUnseenPositions(unseenPositions)

            highlightable.get()?.highlight()
            lifecycleOwner.lifecycleScope.launch {
                @Suppress("MagicNumber")
                delay(3000)
                highlightable.get()?.removeHighlight()
            }
        }
    }

    // Returns true only when the item was still unseen, through the non-local return inside also;
    // otherwise false.
    fun onItemVisible(item: T): Boolean =
        viewedItems.add(item)
            .also {
                if (unseenItems.containsKey(item)) {
                    unseenItems.remove(item)
                    onUnseenPositions(unseenPositions)
                    return true
                }
            }
            .let { false }

    fun clear() {
        viewedItems.clear()
        unseenItems.clear()
        onUnseenPositions(emptyList())
    }
}
