/*
 * Holds the state of one classic search stack item and derives follow-up search metas from its
 * banners. The banner list is scanned for the first nomad or travel-tip banner, and each
 * derivation builds a new meta with its own travel params and a copy of the tag cloud. If the
 * matching banner is absent, the derivation returns null.
 */
package com.draviria.android.search.travelresults.model.stack

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelresults.banner.model.IBanner
import com.draviria.android.search.travelresults.banner.model.ITravelTipBanner
import com.draviria.android.search.travelresults.banner.model.NomadBanner
import com.draviria.android.search.travelresults.model.TravelParamsFactory
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.model.tag.SearchTagType
import com.draviria.android.search.travelresults.model.tag.TagCloud
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.evtevia.skypicker.cache.PlacesCache

data class ClassicSearchMeta(
    override var travelParams: TravelParams,
    override var tagCloud: TagCloud,
    override var selectedTags: Set<SearchTag>,
    override var banners: List<IBanner> = emptyList(),
    override val isBannersEnabled: Boolean = true,

    override var isBannerClosed: Boolean = false,
    override var isAddBagsBannerAvailable: Boolean = false,
    override var isAddBagsBannerApplied: Boolean = false,
    override var isWatchdogCreated: Boolean = false
) : ISearchMeta {

    /**
     * With the default isBannersEnabled of true, the item is not backable.
     */
    override val isBackable: Boolean
        get() = !isBannersEnabled

    /**
     * Uses the first banner of this type in list order and ignores later ones; null if the list
     * has none.
     */
    val nomadBanner: NomadBanner?
        get() = banners.firstOrNull { it is NomadBanner } as NomadBanner?

    val travelTipBanner: ITravelTipBanner?
        get() = banners.firstOrNull { it is ITravelTipBanner } as ITravelTipBanner?

    fun getTravelTipSearchMeta(placesCache: PlacesCache, unitsHelper: UnitsHelper): TravelTipSearchMeta? {
        // Filters are reset to an empty TravelFilters before the factory builds the tip's params,
        // and the new meta starts with no selected tags.
        return travelTipBanner?.let { travelTipBanner ->
            val travelParams = TravelParamsFactory.newInstanceForTravelTip(
                placesCache, unitsHelper, travelTipBanner, travelParams.copy(filters = TravelFilters())
            )
            TravelTipSearchMeta(
                travelParams = travelParams,
                tagCloud = tagCloud.copy(),
                selectedTags = LinkedHashSet()
            )
        }
    }

    fun getNomadSearchMeta(): NomadSearchMeta? {
        return nomadBanner?.let { nomadBanner ->
            // only sorting, transport and stops tags are carried over to the nomad search
            val selectedTags = selectedTags.filter {
                // Example: selected tags of types SORT, STOPS and one other type leave only the
                // SORT and STOPS tags.
                it.type == SearchTagType.SORT || it.type == SearchTagType.TRANSPORT || it.type == SearchTagType.STOPS
            }.toHashSet()
            // Travel params come from the nomad banner, not from this meta's own travelParams.
            NomadSearchMeta(
                travelParams = nomadBanner.travelParams,
                tagCloud = tagCloud.copy(),
                selectedTags = selectedTags.toMutableSet()
            )
        }
    }
}
