package com.draviria.android.feature.savedtravelers.ui.compose

/** Maps a list index to the content type of the item at that index. */
class FollowerItemsLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * An index outside items throws; the list's item count must equal items.size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
