/*
 * Turns tag selections into lists of tag-type names for logging. The factory makes a fresh holder,
 * then fills it in a fixed order: available names, previously selected names, currently selected
 * names. Each source collection goes to its own list.
 */
package com.evtevia.skypicker.utils

import com.draviria.android.search.travelresults.model.tag.SearchTag

object TagLoggingUtils {

    fun createTagLoggingDataHolder(
        availableTags: Collection<SearchTag>,
        previouslySelectedTags: Collection<SearchTag>,
        currentlySelectedTags: Collection<SearchTag>
    ): TagLoggingDataHolder {
        // A new holder per call keeps the lists from accumulating across calls.
        val dataHolder = TagLoggingDataHolder()
        convertAndStoreAvailableTags(dataHolder, availableTags)
        convertAndStorePreviouslySelectedTags(dataHolder, previouslySelectedTags)
        convertAndStoreCurrentlySelectedTags(dataHolder, currentlySelectedTags)
        return dataHolder
    }

    private fun convertAndStoreAvailableTags(
        dataHolder: TagLoggingDataHolder,
        tags: Collection<SearchTag>
    ) {
        val availableTags = mutableListOf<String>()
        // Available names are deduplicated by tag-type name, keeping first-seen order. For
        // example, three tags with types A, A, B give the list A, B.
        tags.forEach {
            val tagName = it.type.tagName
            if (!availableTags.contains(tagName)) {
                availableTags.add(tagName)
            }
        }
        dataHolder.availableTags.addAll(availableTags)
    }

    private fun convertAndStorePreviouslySelectedTags(
        dataHolder: TagLoggingDataHolder,
        tags: Collection<SearchTag>
    ) {
        val selectedTags = mutableListOf<String>()
        // Unlike available tags, selected names keep duplicates, one entry per tag.
        tags.forEach {
            selectedTags.add(it.type.tagName)
        }
        dataHolder.previousAllTags.addAll(selectedTags)
    }

    private fun convertAndStoreCurrentlySelectedTags(
        dataHolder: TagLoggingDataHolder,
        tags: Collection<SearchTag>
    ) {
        val selectedTags = mutableListOf<String>()
        tags.forEach {
            selectedTags.add(it.type.tagName)
        }
        dataHolder.currentAllTags.addAll(selectedTags)
    }

    /**
     * Being a data class, two holders are equal when all seven lists match element by element,
     * including the private ones.
     */
    data class TagLoggingDataHolder(
        val availableTags: MutableList<String> = mutableListOf(),
        val previousAllTags: MutableList<String> = mutableListOf(),
        val currentAllTags: MutableList<String> = mutableListOf(),
        private val previousThereTags: MutableList<String> = mutableListOf(),
        private val previousBackTags: MutableList<String> = mutableListOf(),
        val currentThereTags: MutableList<String> = mutableListOf(),
        val currentBackTags: MutableList<String> = mutableListOf()
    )
}
