/*
 * Turns each interaction on the no-results screen into a sent analytics event. Every method asks
 * the factory for the matching event and hands it straight to the event sender. Nothing is
 * filtered, batched or deduplicated, so calling a method twice sends two events.
 */
package com.draviria.android.feature.search.results.ui.noresults

import com.draviria.android.feature.tracking.sender.EventSender

internal class NoResultsEventTracker(
    private val eventSender: EventSender,
    private val factory: NoResultsEventFactory
) {

    /**
     * The factory reads the shared search properties at this call, so the event reflects the store
     * at click time.
     */
    fun onClearFiltersButtonClick() {
        eventSender.sendEvent(factory.createClearFiltersButtonClickedEvent())
    }

    fun onChangeArrivalCityByMoneyClick() {
        eventSender.sendEvent(factory.createChangeArrivalCityByMoneyClickedEvent())
    }

    fun onChangeArrivalCityByTimeClick() {
        eventSender.sendEvent(factory.createChangeArrivalCityByTimeClickedEvent())
    }

    fun onChangeDepartureCityByMoneyClick() {
        eventSender.sendEvent(factory.createChangeDepartureCityByMoneyClickedEvent())
    }

    fun onChangeDepartureCityByTimeClick() {
        eventSender.sendEvent(factory.createChangeDepartureCityByTimeClickedEvent())
    }

    fun onSearchOtherDaysByMoneyClick() {
        eventSender.sendEvent(factory.createSearchOtherDaysByMoneyClickedEvent())
    }

    fun onSearchOtherDaysByTimeClick() {
        eventSender.sendEvent(factory.createSearchOtherDaysByTimeClickedEvent())
    }

    fun onScreenDisplay(suggestionCount: Int) {
        eventSender.sendEvent(factory.createScreenDisplayedEvent(suggestionCount))
    }
}
