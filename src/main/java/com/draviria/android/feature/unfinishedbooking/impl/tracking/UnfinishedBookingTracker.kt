/*
 * Reports the unfinished-booking bottom sheet's lifecycle through EventSender. Every handler
 * except onBottomSheetClose sends two events in turn: first a model built by
 * UnfinishedBookingEventFactory, then a search event. Each search event carries the session id and
 * both marketing tier values, read from ISearchCommonPropertiesStore at send time. As a result,
 * whatever the store holds at the moment of each call is what gets sent.
 */
package com.draviria.android.feature.unfinishedbooking.impl.tracking

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.tracking.event.model.enums.UnfinishedBookingOption
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.search.unfinishedbooking.DataReceivedEvent
import com.draviria.mobile.events.search.unfinishedbooking.DisplayedEvent
import com.draviria.mobile.events.search.unfinishedbooking.OptionChosenEvent

class UnfinishedBookingTracker(
    private val eventSender: EventSender,
    private val eventFactory: UnfinishedBookingEventFactory,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) {

    /**
     * hasData goes into both events unchanged, so a load that finds nothing still sends both
     * events with false.
     */
    fun onDataLoaded(hasData: Boolean) {
        eventSender.sendEvent(eventFactory.createDataLoaded(hasData))
        eventSender.sendEvent(
            DataReceivedEvent(
                searchCommonPropertiesStore.searchSessionId,
                searchCommonPropertiesStore.approximateTierMarketing,
                searchCommonPropertiesStore.tierMarketing,
                hasData
            )
        )
    }

    /**
     * DisplayedEvent carries only the three store values, with no flag or option.
     */
    fun onBottomSheetDisplayed() {
        eventSender.sendEvent(eventFactory.createBannerDisplayed())
        eventSender.sendEvent(
            DisplayedEvent(
                searchCommonPropertiesStore.searchSessionId,
                searchCommonPropertiesStore.approximateTierMarketing,
                searchCommonPropertiesStore.tierMarketing
            )
        )
    }

    /**
     * A discard is recorded as CANCEL in the factory model and as DiscardButtonClicked in the
     * search event.
     */
    fun onDiscardClick() {
        eventSender.sendEvent(eventFactory.createBannerOptionChosen(UnfinishedBookingOption.CANCEL))
        eventSender.sendEvent(
            OptionChosenEvent(
                searchCommonPropertiesStore.searchSessionId,
                searchCommonPropertiesStore.approximateTierMarketing,
                searchCommonPropertiesStore.tierMarketing,
                OptionChosenEvent.Option.DiscardButtonClicked
            )
        )
    }

    /**
     * Continue maps to CONTINUE in the factory model and to ContinueButtonClicked in the search
     * event.
     */
    fun onContinueClick() {
        eventSender.sendEvent(eventFactory.createBannerOptionChosen(UnfinishedBookingOption.CONTINUE))
        eventSender.sendEvent(
            OptionChosenEvent(
                searchCommonPropertiesStore.searchSessionId,
                searchCommonPropertiesStore.approximateTierMarketing,
                searchCommonPropertiesStore.tierMarketing,
                OptionChosenEvent.Option.ContinueButtonClicked
            )
        )
    }

    /**
     * Unlike the other handlers, this sends no factory model; only the search event with
     * Option.Close goes out.
     */
    fun onBottomSheetClose() {
        eventSender.sendEvent(
            OptionChosenEvent(
                searchCommonPropertiesStore.searchSessionId,
                searchCommonPropertiesStore.approximateTierMarketing,
                searchCommonPropertiesStore.tierMarketing,
                OptionChosenEvent.Option.Close
            )
        )
    }
}
