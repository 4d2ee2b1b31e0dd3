/*
 * Builds a new TagTrackingDataHolder from three collections of tag types, keeping only each type's
 * tagName. create fills the holder in a fixed order: available tags, then previously selected,
 * then currently selected. Private extension functions append the names into the holder's own
 * collections.
 */
package com.draviria.android.feature.search.filtertags.impl.tracking

import com.draviria.android.feature.search.filtertags.api.di.ITagTrackingDataHolderFactory
import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType

internal class TagTrackingDataHolderFactory : ITagTrackingDataHolderFactory {

    override fun create(
        availableTags: Collection<SearchTagType>,
        previouslySelectedTags: Collection<SearchTagType>,
        currentlySelectedTags: Collection<SearchTagType>
    ) = ITagTrackingDataHolderFactory.TagTrackingDataHolder()
        .apply {
            convertAndStoreAvailableTags(availableTags)
            convertAndStorePreviouslySelectedTags(previouslySelectedTags)
            convertAndStoreCurrentlySelectedTags(currentlySelectedTags)
        }

    private fun ITagTrackingDataHolderFactory.TagTrackingDataHolder.convertAndStoreAvailableTags(
        availableTags: Collection<SearchTagType>
    ) {
        // Only available tags are deduplicated, and first-seen order is kept. Two types named
        // hotel and one named pool give hotel, pool here, while the selected collections keep both
        // hotel entries.
        this.availableTags.addAll(availableTags
            .map { it.tagName }
            .distinct())
    }

    private fun ITagTrackingDataHolderFactory.TagTrackingDataHolder.convertAndStorePreviouslySelectedTags(
        previousSelectedTags: Collection<SearchTagType>
    ) {
        previousAllTags.addAll(previousSelectedTags
            .map { it.tagName })
    }

    private fun ITagTrackingDataHolderFactory.TagTrackingDataHolder.convertAndStoreCurrentlySelectedTags(
        currentSelectedTags: Collection<SearchTagType>
    ) {
        currentAllTags.addAll(currentSelectedTags
            .map { it.tagName })
    }

}
