/*
 * Turns filter-tag UI moments into tracking events. Each handler asks FilterTagsEventFactory to
 * build an event from the given tag, travel type or travel params, then passes the result to
 * EventSender. The class holds no state of its own, so its handlers can be called in any order.
 */
package com.draviria.android.feature.search.filtertags.impl.tracking

import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal class FilterTagsEventTracker (
    private val eventSender: EventSender,
    private val filterTagsEventFactory: FilterTagsEventFactory
) {

    /**
     * Sends two events for each display, the search-filter event first. The two factory methods
     * take searchTag and travelType in opposite argument order.
     */
    fun onSearchFilterDisplayed(searchTag: SearchTag, travelType: TravelType) {
        eventSender.sendEvent(filterTagsEventFactory.createSearchFilterDisplayed(travelType, searchTag))
        eventSender.sendEvent(filterTagsEventFactory.createDisplayed(searchTag, travelType))
    }

    fun onSet(searchTag: SearchTag, travelParams: TravelParams) {
        eventSender.sendEvent(filterTagsEventFactory.createTypeSet(searchTag, travelParams))
    }

    fun onReset(searchTag: SearchTag, travelType: TravelType) {
        eventSender.sendEvent(filterTagsEventFactory.createReset(searchTag, travelType))
    }

    /**
     * Expanding more options likewise sends two events, the search-filter event before the sorting
     * event.
     */
    fun onSearchFilterMoreOptionsExpanded(travelType: TravelType) {
        eventSender.sendEvent(filterTagsEventFactory.createSearchFilterMoreOptionsExpanded(travelType))
        eventSender.sendEvent(filterTagsEventFactory.createSortingMoreOptionsExpanded(travelType))
    }

    fun onPriceAlertCreateClick() {
        eventSender.sendEvent(filterTagsEventFactory.createPriceAlertCreateButtonClicked())
    }

    fun onPriceAlertDeleteClick() {
        eventSender.sendEvent(filterTagsEventFactory.createPriceAlertDeleteButtonClicked())
    }

    fun onPriceAlertDeleted() {
        eventSender.sendEvent(filterTagsEventFactory.createPriceAlertDeleted())
    }
}
