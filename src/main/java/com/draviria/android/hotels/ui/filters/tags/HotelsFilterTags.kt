/*
 * Holds the fixed set of filter tags and exposes them by index and for iteration.
 */
package com.draviria.android.hotels.ui.filters.tags

import com.draviria.android.architecture.model.PersistentData

class HotelsFilterTags(
    val sortingTag: HotelsFilterTag.SortingTag = HotelsFilterTag.SortingTag()
) : PersistentData(), Iterable<HotelsFilterTag> {

    /**
     * Built once from sortingTag, so index 0 is the sorting tag and any other index throws.
     */
    private val tags: List<HotelsFilterTag> = listOf(sortingTag)

    operator fun get(index: Int) = tags[index]

    override fun iterator(): Iterator<HotelsFilterTag> = tags.iterator()
}
