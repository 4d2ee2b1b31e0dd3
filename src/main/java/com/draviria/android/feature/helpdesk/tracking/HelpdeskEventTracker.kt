/*
 * Reports the outcome of a helpdesk list load to tracking, with one method per status (success,
 * error or empty), each tagged with the screen's source.
 */
package com.draviria.android.feature.helpdesk.tracking

import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.HelpdeskListStatus
import com.draviria.android.feature.tracking.sender.EventSender

/**
 * Each call builds one event through the factory and sends it at once.
 */
class HelpdeskEventTracker(
    private val factory: HelpdeskEventFactory,
    private val eventSender: EventSender,
) {

    /**
     * HelpdeskConversationListViewModel calls this only for a Valid, non-empty list. An empty one
     * goes to onHelpdeskListEmpty, and any other result goes to onHelpdeskListError.
     */
    fun onHelpdeskListSuccess(source: Source) {
        eventSender.sendEvent(factory.createHelpdeskListLoaded(source, HelpdeskListStatus.SUCCESS))
    }

    fun onHelpdeskListError(source: Source) {
        eventSender.sendEvent(factory.createHelpdeskListLoaded(source, HelpdeskListStatus.ERROR))
    }

    fun onHelpdeskListEmpty(source: Source) {
        eventSender.sendEvent(factory.createHelpdeskListLoaded(source, HelpdeskListStatus.EMPTY))
    }
}
