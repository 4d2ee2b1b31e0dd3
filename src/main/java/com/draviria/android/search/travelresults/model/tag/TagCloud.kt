/*
 * Holds the filter state for search results: a list of search tags, plus per-hour counts for
 * flight durations and for outbound and inbound departure and arrival times, location activities
 * and best results. Callers seed it through from or the constructor. setHashtagMetadata refills
 * the hour maps from hashtag metadata, and the add*Tags methods append tag types while skipping
 * tags already present. The available* properties expose the same backing collections, so they
 * reflect every later mutation. getVisualTags filters the tags by A/B flags, sorts them with one
 * of two comparators and maps them to visual models, and copy produces independent collections for
 * snapshotting.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.extension.isNotEmptyOrNull
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.network.response.BestResult
import com.draviria.android.search.travelform.network.response.HashtagMeta
import com.draviria.android.search.viewmodel.TagVisual
import java.io.Serializable

/**
 * Each hour and duration map goes from an hour parsed out of a hashtag to that hashtag's count.
 * isOneWay only affects which comparator sorts the tags.
 */
data class TagCloud(
    private val isOneWay: Boolean = false,
    private val tags: MutableList<SearchTag> = mutableListOf(),
    private val durations: MutableMap<Int, Int> = mutableMapOf(),
    private val outboundDepartureHours: MutableMap<Int, Int> = mutableMapOf(),
    private val outboundArrivalHours: MutableMap<Int, Int> = mutableMapOf(),
    private val inboundDepartureHours: MutableMap<Int, Int> = mutableMapOf(),
    private val inboundArrivalHours: MutableMap<Int, Int> = mutableMapOf(),
    private val thingsToDo: MutableList<ThingToDo> = mutableListOf(),
    private val bestResults: MutableList<BestResult> = mutableListOf(),
    val allStopoverAirports: List<String> = emptyList(),
    val allCarriers: List<String> = emptyList()
) : Serializable {

    /**
     * Each available* getter returns the mutable backing collection typed as read-only, not a
     * snapshot, so a caller holding it sees later clears and refills.
     */
    val availableTags: List<SearchTag>
        get() = tags

    val availableDurationsOfFlights: Map<Int, Int>
        get() = durations

    val availableOutboundDepartureHours: Map<Int, Int>
        get() = outboundDepartureHours

    val availableOutboundArrivalHours: Map<Int, Int>
        get() = outboundArrivalHours

    val availableInboundDepartureHours: Map<Int, Int>
        get() = inboundDepartureHours

    val availableInboundArrivalHours: Map<Int, Int>
        get() = inboundArrivalHours

    val availableThingsToDo: List<ThingToDo>
        get() = thingsToDo

    val availableBestResults: List<BestResult>
        get() = bestResults

    /**
     * Rebuilds only the five hour maps; tags, things to do and best results are left untouched.
     * Duration counts come from outbound entries only when the inbound list is empty, so for a
     * return search they come from inbound entries alone.
     */
    fun setHashtagMetadata(hashTags: Hashtags) {
        clearAvailableData()

        hashTags.getOutbound().forEach { outboundHashTag ->
            when {
                // The order of branches matters: for a one-way search a name containing both
                // "duration" and "departure" lands in durations, but with inbound entries present
                // the first condition fails and the same name falls through to the departure
                // check.
                outboundHashTag.name.contains("duration") && hashTags.getInbound().isEmpty() -> addDuration(outboundHashTag)
                outboundHashTag.name.contains("departure") -> addOutboundDeparture(outboundHashTag)
                outboundHashTag.name.contains("arrival") -> addOutboundArrival(outboundHashTag)
            }
        }

        hashTags.getInbound().forEach { inboundHashTag ->
            when {
                inboundHashTag.name.contains("duration") -> addDuration(inboundHashTag)
                inboundHashTag.name.contains("departure") -> addInboundDeparture(inboundHashTag)
                inboundHashTag.name.contains("arrival") -> addInboundArrival(inboundHashTag)
            }
        }
    }

    /**
     * Replaces the list contents rather than the reference, so a previously obtained
     * availableBestResults view shows the new results.
     */
    fun setBestResults(bestResults: List<BestResult>) {
        this.bestResults.clear()
        this.bestResults.addAll(bestResults)
    }

    /**
     * A null or empty argument leaves the current things to do in place instead of clearing them.
     */
    fun setLocationHashtagMetadata(locationHashtags: List<ThingToDo>?) {
        if (locationHashtags.isNotEmptyOrNull()) {
            thingsToDo.clear()
            locationHashtags?.let { thingsToDo.addAll(it) }
        }
    }

    /**
     * Return searches get RETURN_TAGS and others ONE_WAY_TAGS. Each type builds its tag from the
     * params, and tags equal to one already held are dropped, so repeated calls add nothing twice.
     */
    fun addClassicTags(travelParams: TravelParams) {
        val tagsToAdd = if (travelParams.isReturn) SearchTagType.RETURN_TAGS else SearchTagType.ONE_WAY_TAGS
        tagsToAdd.forEach { addIfNotPresent(it.create(travelParams)) }
    }

    fun addMulticityTags(travelParams: TravelParams) {
        for (tagType in SearchTagType.MULTICITY_TAGS) {
            addIfNotPresent(tagType.create(travelParams))
        }
    }

    fun addNomadTags(travelParams: TravelParams) {
        for (tagType in SearchTagType.NOMAD_TAGS) {
            addIfNotPresent(tagType.create(travelParams))
        }
    }

    fun addAggregationTags(travelParams: TravelParams, notEmptyThingsToDo: Boolean) {
        for (tagType in SearchTagType.AGGREGATION_TAGS) {
            // The "things to do" tag is only added when there is data for it
            if (tagType == SearchTagType.THINGS_TO_DO && !notEmptyThingsToDo) continue
            addIfNotPresent(tagType.create(travelParams))
        }
    }

    fun getVisualTags(resources: ResourcesHelper, abTestConfig: AbTestConfig): List<TagVisual> {
        return convertToVisual(resources, getVisibleTags(abTestConfig))
    }

    /**
     * Builds new lists and maps, so mutating the copy's collections leaves this instance
     * unchanged, though the elements themselves are shared.
     */
    fun copy(): TagCloud {
        return TagCloud(
            isOneWay,
            tags.toMutableList(),
            durations.toMutableMap(),
            outboundDepartureHours.toMutableMap(),
            outboundArrivalHours.toMutableMap(),
            inboundDepartureHours.toMutableMap(),
            inboundArrivalHours.toMutableMap(),
            thingsToDo.toMutableList(),
            bestResults.toMutableList(),
            allStopoverAirports.toList(),
            allCarriers.toList()
        )
    }

    /**
     * Relies on SearchTag equality. Insertion order is kept, but getVisibleTags re-sorts anyway.
     */
    private fun addIfNotPresent(searchTag: SearchTag) {
        if (tags.contains(searchTag)) return
        tags.add(searchTag)
    }

    /**
     * Leaves tags unchanged and returns a new filtered, sorted list.
     */
    fun getVisibleTags(abTestConfig: AbTestConfig): List<SearchTag> {
        return tags.filter { isSearchTagEnabled(it, abTestConfig) }
            .sortedWith(getComparator(abTestConfig))
    }

    /**
     * Bags tags appear only when the bags filter flag is on; every other tag type always passes.
     */
    private fun isSearchTagEnabled(searchTag: SearchTag, abTestConfig: AbTestConfig): Boolean {
        return when (searchTag) {
            is BagsTag -> abTestConfig.isFilterBagsEnabled
            else -> true
        }
    }

    private fun getComparator(abTestConfig: AbTestConfig): Comparator<SearchTag> {
        // The get-home ordering applies only to one-way searches with that flag on; return
        // searches always use the default order.
        return if (isOneWay && abTestConfig.isGetUsersHomeEnabled) {
            GetHomeTagComparator
        } else {
            SearchTagComparator
        }
    }

    private fun convertToVisual(resources: ResourcesHelper, searchTags: List<SearchTag>): List<TagVisual> {
        return searchTags.map { it.createVisual(resources, false) }
    }

    private fun clearAvailableData() {
        durations.clear()
        outboundDepartureHours.clear()
        outboundArrivalHours.clear()
        inboundDepartureHours.clear()
        inboundArrivalHours.clear()
    }

    /**
     * An entry whose tag cannot be parsed is skipped, and a repeated hour keeps the last count.
     */
    private fun addDuration(hashtagMeta: HashtagMeta) {
        getDurationHours(hashtagMeta)?.let {
            durations[it.toInt()] = hashtagMeta.count
        }
    }

    /**
     * Takes the text between the first and second colon, then the part before the first dash:
     * "d:8-12" gives 8, while "d" or "d:x-12" give null.
     */
    private fun getDurationHours(hashtagMeta: HashtagMeta): Int? {
        return hashtagMeta.tag.split(":").getOrNull(1)?.split("-")?.getOrNull(0)?.toIntOrNull()
    }

    /**
     * The four add* hour methods differ only in their target map. As with durations, unparseable
     * tags are dropped and a repeated hour keeps the last count.
     */
    private fun addOutboundDeparture(hashtagMeta: HashtagMeta) {
        parseDepartureArrivalHours(hashtagMeta)?.let {
            outboundDepartureHours[it.toInt()] = hashtagMeta.count
        }
    }

    private fun addOutboundArrival(hashtagMeta: HashtagMeta) {
        parseDepartureArrivalHours(hashtagMeta)?.let {
            outboundArrivalHours[it.toInt()] = hashtagMeta.count
        }
    }

    private fun addInboundDeparture(hashtagMeta: HashtagMeta) {
        parseDepartureArrivalHours(hashtagMeta)?.let {
            inboundDepartureHours[it.toInt()] = hashtagMeta.count
        }
    }

    private fun addInboundArrival(hashtagMeta: HashtagMeta) {
        parseDepartureArrivalHours(hashtagMeta)?.let {
            inboundArrivalHours[it.toInt()] = hashtagMeta.count
        }
    }

    /**
     * Same parsing as getDurationHours, so "h:06-12" gives 6 because toIntOrNull accepts the
     * leading zero.
     */
    private fun parseDepartureArrivalHours(hashtagMeta: HashtagMeta): Int? {
        return hashtagMeta.tag.split(":").getOrNull(1)?.split("-")?.getOrNull(0)?.toIntOrNull()
    }

    /**
     * Sorts ascending by weight, so a lower defaultOrder comes first. A selected tag with order 5
     * weighs -95 and precedes an unselected one with order 2.
     */
    object SearchTagComparator : Comparator<SearchTag> {

        override fun compare(tag1: SearchTag, tag2: SearchTag) = tag1.getWeight() - tag2.getWeight()

        // Selected tags come first, otherwise the type's default order applies
        private fun SearchTag.getWeight(): Int {
            val selectionWeight = if (isSelected()) -100 else 0
            return selectionWeight + type.defaultOrder
        }
    }

    // Selected tags come first, otherwise the type's get-home order applies
    object GetHomeTagComparator : Comparator<SearchTag> {

        /**
         * Same -100 selection offset, but added to getHomeOrder: a selected tag with order 7
         * weighs -93 and comes before an unselected one with order 1.
         */
        override fun compare(tag1: SearchTag, tag2: SearchTag) = tag1.getWeight() - tag2.getWeight()

        private fun SearchTag.getWeight() = type.getHomeOrder + (if (isSelected()) -100 else 0)
    }

    companion object {
        /**
         * Seeds only the tags and things to do. The hour maps and best results start empty until
         * setHashtagMetadata and setBestResults run, and the iteration order of selectedTags
         * becomes the initial tag order.
         */
        fun from(
            isOneWay: Boolean,
            selectedTags: Set<SearchTag>,
            allStopoverAirports: List<String>,
            allCarriers: List<String>,
            thingsToDo: List<ThingToDo>
        ) = TagCloud(
            isOneWay = isOneWay,
            tags = selectedTags.toMutableList(),
            thingsToDo = thingsToDo.toMutableList(),
            allStopoverAirports = allStopoverAirports,
            allCarriers = allCarriers
        )
    }
}
