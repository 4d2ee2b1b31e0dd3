/*
 * Builds the analytics event objects for price-alert screens and actions. Each method takes no
 * input and returns a new event, so callers such as the tracker can use them in any order. Events
 * that take a NavigationSource get a fixed one naming the screen the user came from: the list from
 * Profile, the detail from the list, and the delete button from the detail.
 */
package com.draviria.android.feature.search.pricealert.impl.domain.tracking

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.pricealerts.DeleteButtonClickedEvent
import com.draviria.mobile.events.account.pricealerts.DetailDisplayedEvent
import com.draviria.mobile.events.account.pricealerts.ListDisplayedEvent
import com.draviria.mobile.events.account.pricealerts.PriceAlertDeletedEvent
import com.draviria.mobile.events.search.share.PriceAlertShareButtonClickedEvent

class PriceAlertEventFactory(
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
) {

    /**
     * The share and deletion events carry no navigation source, unlike the list, detail and
     * delete-button events.
     */
    fun createAppShareTapOnShareButton(): PriceAlertShareButtonClickedEvent {

        return PriceAlertShareButtonClickedEvent()
    }

    fun createPriceAlertListDisplayed(): ListDisplayedEvent {
        return ListDisplayedEvent(
            NavigationSource.Profile
        )
    }

    fun createPriceAlertDetailDisplayed(): DetailDisplayedEvent {
        return DetailDisplayedEvent(
            NavigationSource.PriceAlertsList
        )
    }

    fun createPriceAlertDeleteButtonClicked(): DeleteButtonClickedEvent {
        return DeleteButtonClickedEvent(
            NavigationSource.PriceAlertDetail
        )
    }

    fun createPriceAlertDeleted(): PriceAlertDeletedEvent {
        return PriceAlertDeletedEvent()
    }
}
