/*
 * Reports a one-way offer's interactions on the search form as analytics events: it became
 * available, was closed, was selected or had a date chosen. Each method reads the session id and
 * both marketing tiers from the shared store at call time and immediately sends one event through
 * the sender.
 */
package com.draviria.android.feature.search.onewayoffer.impl.tracking

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.search.searchform.OneWayOfferAvailableEvent
import com.draviria.mobile.events.search.searchform.OneWayOfferCloseClickedEvent
import com.draviria.mobile.events.search.searchform.OneWayOfferDateSelectedEvent
import com.draviria.mobile.events.search.searchform.OneWayOfferSelectedEvent

internal class OneWayOfferTracker(
    private val eventSender: EventSender,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
) {
    fun onAvailable() {
        // Arguments are positional, so session id, approximate tier and tier must stay in this
        // order to match the event constructor.
        eventSender.sendEvent(
            OneWayOfferAvailableEvent(
                searchCommonPropertiesStore.searchSessionId,
                searchCommonPropertiesStore.approximateTierMarketing,
                searchCommonPropertiesStore.tierMarketing,
            )
        )
    }

    fun onClose() {
        eventSender.sendEvent(
            OneWayOfferCloseClickedEvent(
                searchCommonPropertiesStore.searchSessionId,
                searchCommonPropertiesStore.approximateTierMarketing,
                searchCommonPropertiesStore.tierMarketing,
            )
        )
    }

    fun onSelect() {
        eventSender.sendEvent(
            OneWayOfferSelectedEvent(
                searchCommonPropertiesStore.searchSessionId,
                searchCommonPropertiesStore.approximateTierMarketing,
                searchCommonPropertiesStore.tierMarketing,
            )
        )
    }

    /**
     * Each call sends a separate event, so repeated date picks are each reported.
     */
    fun onDateSelect() {
        eventSender.sendEvent(
            OneWayOfferDateSelectedEvent(
                searchCommonPropertiesStore.searchSessionId,
                searchCommonPropertiesStore.approximateTierMarketing,
                searchCommonPropertiesStore.tierMarketing,
            )
        )
    }
}
