/*
 * Holds the tag data, the available tags and a mutable set of selected tags for the search
 * filters. Selection reads and writes are synchronized on the instance, and the getters return
 * copies. update swaps the data and the available tags.
 */
package com.draviria.android.feature.search.filtertags.api.domain

class TagCloud private constructor(
    private var _tagData: TagData,
    private var _availableTags: Set<SearchTag>,
    private val _selectedTags: MutableSet<SearchTag>
) {

    val tagData: TagData
        get() = _tagData

    val availableTags: Set<SearchTag>
        get() = _availableTags

    @get:Synchronized
    val selectedTags: Set<SearchTag>
        get() = _selectedTags.toSet()

    @get:Synchronized
    val selectedTagTypes: Set<SearchTagType>
        get() = _selectedTags.map(SearchTag::type).toSet()

    @Synchronized
    fun selectTag(tag: SearchTag) {
        // A set's add keeps any existing equal element, so removing first makes the new instance
        // replace it.
        _selectedTags.remove(tag)
        _selectedTags.add(tag)
    }

    @Synchronized
    fun unselectTag(tag: SearchTag) {
        _selectedTags.remove(tag)
    }

    fun update(data: TagData, tags: Set<SearchTag>) {
        _tagData = data
        _availableTags = tags
    }

    companion object {

        fun create(
            availableTags: Set<SearchTag> = emptySet(),
            selectedTags: Set<SearchTag> = emptySet()
        ): TagCloud {
            return TagCloud(
                _tagData = TagData(),
                _availableTags = availableTags,
                _selectedTags = selectedTags.toMutableSet()
            )
        }
    }
}
