/*
 * Tracks adapter positions of newly appeared items near the top of a list so each is highlighted
 * once when bound. identifyNewItems fills a sorted position set, onBindItem consumes positions and
 * schedules highlight removal on the main thread, and clearNewItems empties the set; each change
 * goes to the optional listener. The set can survive state loss through a Bundle.
 */
package com.evtevia.skypicker.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import timber.log.Timber

class NewItemsHighlighter<TItem, TViewHolder : NewItemsHighlighter.Highlightable>(){

    private var newItemsListener: NewItemsListener? = null
    private val newItemPositions = sortedSetOf<Int>()
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    fun setNewItemsListener(newItemsListener: NewItemsListener?) {
        this.newItemsListener = newItemsListener
    }

    /**
     * Does not highlight items that were loaded already visible, outside of the first [count] items
     * or at one of [excludedPositions].
     */
    fun identifyNewItems(
            oldItems: List<TItem>,
            newItems: List<TItem>,
            currentFirstVisiblePosition: Int,
            count: Int,
            vararg excludedPositions: Int) {

        // Newness is decided by equality against oldItems; with count 3, only indices 0 to 2 are
        // checked.
        newItemPositions.addAll(newItems
                .take(count)
                .mapIndexedNotNull { idx, item -> if ((idx !in excludedPositions) && !oldItems.contains(item)) idx else null })

        // Keeps only positions at or above the first visible one, including earlier stored ones;
        // with first visible 2 and new indices 0, 1 and 3, only 0 and 1 remain.
        newItemPositions.removeAll { it > currentFirstVisiblePosition}

        newItemsListener?.onNewTopItemsChanged(newItemPositions.toList())

        Timber.d("identifyNewItems(): newItems: %s, currentFirstVisiblePosition: %s", newItemPositions, currentFirstVisiblePosition)
    }

    /**
     * Implementation of onBindViewHolder should use this
     * to highlight/remove highlight.
     */
    fun onBindItem(position: Int, highlightable: WeakReference<TViewHolder>) {
        if (newItemPositions.contains(position)) {
            // The position is removed before highlighting, so each position is highlighted only
            // once.
            newItemPositions.remove(position)
            highlightable.get()?.highlight()
            newItemsListener?.onNewTopItemsChanged(newItemPositions.toList())

            // Remove highlight after 3 seconds
            mainThreadHandler.postDelayed({
                // Because of the weak reference, nothing happens if the view holder has been
                // collected by then.
                highlightable.get()?.removeHighlight()
            }, 3000L)
        }
    }

    /**
     * Clears all pending new item positions.
     */
    fun clearNewItems() {
        newItemPositions.clear()
        newItemsListener?.onNewTopItemsChanged(listOf())
    }

    fun onSaveInstanceState(outState: Bundle){
        outState.putIntegerArrayList("newItemsHighlighterPositionsKey", ArrayList(newItemPositions))
    }

    fun onRestoreInstanceState(savedState: Bundle) {
        // Restored positions are merged into any already present, and a missing key leaves the set
        // unchanged.
        savedState.getIntegerArrayList("newItemsHighlighterPositionsKey")?.let { positions ->
            newItemPositions.addAll(positions)
        }
    }

    interface Highlightable {
        fun highlight()
        fun removeHighlight()
    }

    interface NewItemsListener {
        fun onNewTopItemsChanged(positions: List<Int>)
    }
}
