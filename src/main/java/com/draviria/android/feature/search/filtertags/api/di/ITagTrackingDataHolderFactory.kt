/*
 * Declares a factory that turns available, previously selected and currently selected tag types
 * into string lists held for tracking.
 */
package com.draviria.android.feature.search.filtertags.api.di

import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType

interface ITagTrackingDataHolderFactory {
    fun create(availableTags: Collection<SearchTagType>, previouslySelectedTags: Collection<SearchTagType>, currentlySelectedTags: Collection<SearchTagType>): TagTrackingDataHolder

    /**
     * Each default builds a new mutable list per instance. The two private lists can't be read
     * from outside, yet as data class properties they still count in equals, hashCode and
     * toString.
     */
    data class TagTrackingDataHolder(
        val availableTags: MutableList<String> = mutableListOf(),
        val previousAllTags: MutableList<String> = mutableListOf(),
        val currentAllTags: MutableList<String> = mutableListOf(),
        private val previousThereTags: MutableList<String> = mutableListOf(),
        private val previousBackTags: MutableList<String> = mutableListOf(),
        val currentThereTags: MutableList<String> = mutableListOf(),
        val currentBackTags: MutableList<String> = mutableListOf(),
    )
}
