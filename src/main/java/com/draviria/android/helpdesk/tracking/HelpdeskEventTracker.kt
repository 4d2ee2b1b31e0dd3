/*
 * Turns helpdesk screen outcomes into sent analytics events. Each method asks HelpdeskEventFactory
 * for the matching event and hands it straight to BaseEventHelper.sendEvent. It keeps no state
 * beyond these two collaborators, so each call sends exactly one event.
 */
package com.draviria.android.helpdesk.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.enums.Source

class HelpdeskEventTracker(
        private val factory: HelpdeskEventFactory,
        private val eventHelper: BaseEventHelper
) {

    fun onHelpdeskListSuccess(source: Source) {
        eventHelper.sendEvent(factory.createHelpdeskListLoadedSuccess(source))
    }

    fun onHelpdeskListError(source: Source) {
        eventHelper.sendEvent(factory.createHelpdeskListLoadedError(source))
    }

    fun onHelpdeskListEmpty(source: Source) {
        eventHelper.sendEvent(factory.createHelpdeskListLoadedEmpty(source))
    }

    fun onHelpdeskMessageClicked(
            messageId: String,
            requestState: String,
            type: String,
            additionalInfo: String
    ) {
        // Named arguments keep the four same-typed String parameters from being swapped, which the
        // compiler would otherwise accept without complaint.
        val event = factory.createHelpdeskMessageSelected(
                messageId = messageId,
                requestState = requestState,
                type = type,
                additionalInfo = additionalInfo
        )

        eventHelper.sendEvent(event)
    }
}
