/*
 * Builds the tracking events for the search emergency banner: two when it is shown and two when it
 * is tapped. In each pair, the first event is built from the store's common properties. The second
 * gets the store's session id and both tier values as separate fields. Both events carry the same
 * fixed type label. The store is read again on every call, so each event holds the store's values
 * at the moment it is created.
 */
package com.draviria.android.feature.search.travelform.impl.domain.tracking

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.tracking.event.model.SearchBannerDisplayed
import com.draviria.android.feature.tracking.event.model.SearchBannerTapped
import com.draviria.mobile.events.search.searchform.EmergencyBannerClickedEvent
import com.draviria.mobile.events.search.searchform.EmergencyBannerDisplayedEvent

internal class EmergencyBannerEventFactory(
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) {

    fun createSearchBannerDisplayed(): SearchBannerDisplayed {
        return SearchBannerDisplayed(SearchEmergencyBannerType, searchCommonPropertiesStore.createCommonProperties())
    }

    fun createEmergencyBannerDisplayedEvent(): EmergencyBannerDisplayedEvent {
        return EmergencyBannerDisplayedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            type = SearchEmergencyBannerType
        )
    }

    fun createSearchBannerTapped(): SearchBannerTapped {
        return SearchBannerTapped(SearchEmergencyBannerType, searchCommonPropertiesStore.createCommonProperties())
    }

    fun createEmergencyBannerClickedEvent(): EmergencyBannerClickedEvent {
        return EmergencyBannerClickedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            type = SearchEmergencyBannerType
        )
    }

    companion object {
        /**
         * Used as the type field of all four events built here, so shown and tapped events share
         * one label.
         */
        private const val SearchEmergencyBannerType = "Search emergency banner"
    }
}
