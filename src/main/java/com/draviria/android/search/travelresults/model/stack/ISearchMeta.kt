package com.draviria.android.search.travelresults.model.stack

import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParams.FlightRequestType
import com.draviria.android.search.travelresults.banner.model.IBanner
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.model.tag.SearchTagType
import com.draviria.android.search.travelresults.model.tag.TagCloud
import java.io.Serializable

/**
 * Interface represents map of currently selected tags in Search Results screen
 */
interface ISearchMeta : Serializable {
    /**
     * Travel params for a search
     */
    var travelParams: TravelParams

    /**
     * Currently available tag cloud
     */
    var tagCloud: TagCloud

    /**
     * Currently selected tags
     */
    var selectedTags: Set<SearchTag>

    /**
     * Currently available (active) banners
     */
    var banners: List<IBanner>

    /**
     * @return Are banners enabled for this searchStack item
     */
    val isBannersEnabled: Boolean

    /**
     * @return if user closed banner
     */
    var isBannerClosed: Boolean

    /**
     * @return Is bags banner available in searchStack item
     */
    var isAddBagsBannerAvailable: Boolean

    /**
     * @return Is bags banner applied on searchStack item
     */
    var isAddBagsBannerApplied: Boolean

    /**
     * @return Was a watchdog created for this searchStack item
     */
    var isWatchdogCreated: Boolean

    /**
     * @return True if the current stack item is backable
     */
    val isBackable: Boolean

    companion object {
        /**
         * Creates new instance of [ISearchMeta] for bottommost search stack item
         *
         * @param travelParams specified travel params
         * @return new instance of [ISearchMeta]
         */
        fun newInstanceBottommostSearchMeta(travelParams: TravelParams): ISearchMeta {
            // The `when` covers every request type, so a new type must be mapped here. Return
            // versus one-way matters only for classic flights. Each tag is built from the params,
            // and only those already selected are kept.
            val surchargeTags = when (travelParams.flightRequestType()) {
                FlightRequestType.CLASSIC_FLIGHTS ->
                    if (travelParams.isReturn) SearchTagType.RETURN_TAGS else SearchTagType.ONE_WAY_TAGS
                FlightRequestType.MULTI_FLIGHTS -> SearchTagType.MULTICITY_TAGS
                FlightRequestType.NOMAD_FLIGHTS -> SearchTagType.NOMAD_TAGS
                FlightRequestType.AGGREGATED_FLIGHTS -> SearchTagType.AGGREGATION_TAGS
            }.map { it.create(travelParams) }.filter(SearchTag::isSelected).toMutableSet()

            // Only the selected surcharge tags go into the cloud; the three other lists start
            // empty.
            val tagCloud = TagCloud.from(
                travelParams.isOneWay, surchargeTags, emptyList(), emptyList(), emptyList()
            )

            // Aggregated searches get their own meta type. Classic, multi-city and nomad searches
            // all start as ClassicSearchMeta. In both cases the selected tags are the same
            // surcharge tags as in the cloud.
            return if (travelParams.flightRequestType() == FlightRequestType.AGGREGATED_FLIGHTS) {
                AggregatedSearchMeta(travelParams, tagCloud, surchargeTags)
            } else {
                ClassicSearchMeta(travelParams, tagCloud, surchargeTags)
            }
        }
    }
}
