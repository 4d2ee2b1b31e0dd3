/*
 * Keeps a last-in, first-out history of search states in the given list, with its last element as
 * the current search. The read-write properties forward to that top entry, so after a push they
 * read and change the newly pushed state.
 */
package com.draviria.android.search.travelresults.model.stack

import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelresults.banner.model.IBanner
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.model.tag.TagCloud
import java.io.Serializable

/**
 * The list is kept by reference, not copied, so changes made to it elsewhere show up here.
 */
class SearchMetaStack(private val metas: MutableList<ISearchMeta>) : Serializable {
    /**
     * last() throws NoSuchElementException on an empty list, and every forwarding property below
     * does the same.
     */
    val topSearchMeta: ISearchMeta get() = peek()

    /**
     * With one entry the index is -1 and with none it is -2, so getOrNull gives null in both
     * cases.
     */
    val previousSearchMeta: ISearchMeta? get() = metas.getOrNull(metas.lastIndex - 1)

    var travelParams: TravelParams
        get() = topSearchMeta.travelParams
        set(value) {
            topSearchMeta.travelParams = value
        }

    var tagCloud: TagCloud
        get() = topSearchMeta.tagCloud
        set(value) {
            topSearchMeta.tagCloud = value
        }

    var selectedTags: Set<SearchTag>
        get() = topSearchMeta.selectedTags
        set(value) {
            topSearchMeta.selectedTags = value
        }

    var banners: List<IBanner>
        get() = topSearchMeta.banners
        set(value) {
            topSearchMeta.banners = value
        }

    var isWatchdogCreated: Boolean
        get() = topSearchMeta.isWatchdogCreated
        set(value) {
            topSearchMeta.isWatchdogCreated = value
        }

    /**
     * Both this and isCurrentSearchBottommost are false on an empty stack.
     */
    val hasMultipleItems get() = metas.size > 1

    fun isCurrentSearchBottommost() = metas.size == 1

    fun push(searchMeta: ISearchMeta) {
        metas.add(searchMeta)
    }

    /**
     * Gives null when empty instead of throwing, unlike topSearchMeta.
     */
    fun pop(): ISearchMeta? = if (metas.isNotEmpty()) {
        metas.removeAt(metas.lastIndex)
    } else {
        null
    }

    private fun peek(): ISearchMeta = metas.last()
}
