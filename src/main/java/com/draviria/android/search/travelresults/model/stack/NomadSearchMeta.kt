/*
 * Holds the state of one search on the results stack: travel parameters, tag cloud, selected tags,
 * banners and banner and watchdog flags. Most properties are var, so SearchMetaStack setters
 * change this instance in place.
 */
package com.draviria.android.search.travelresults.model.stack

import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelresults.banner.model.IBanner
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.model.tag.TagCloud

/**
 * Only the first three values are required; the rest default to no banners, backable and banners
 * enabled, with every other flag false.
 */
data class NomadSearchMeta(
    override var travelParams: TravelParams,
    override var tagCloud: TagCloud,
    override var selectedTags: Set<SearchTag>,
    override var banners: List<IBanner> = emptyList(),
    override val isBackable: Boolean = true,
    override val isBannersEnabled: Boolean = true,
    override var isBannerClosed: Boolean = false,
    override var isAddBagsBannerAvailable: Boolean = false,
    override var isAddBagsBannerApplied: Boolean = false,
    override var isWatchdogCreated: Boolean = false
) : ISearchMeta
