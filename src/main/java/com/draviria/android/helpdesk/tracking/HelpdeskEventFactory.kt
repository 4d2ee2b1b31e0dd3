/*
 * Builds analytics event objects for the helpdesk screens. Three public methods map a list-load
 * outcome to a HelpdeskListLoaded with a fixed status, and another wraps the details of a selected
 * message in a HelpdeskMessageSelected. It holds no state, so its methods can be called in any
 * order.
 */
package com.draviria.android.helpdesk.tracking

import com.evtevia.skypicker.logging.event.model.HelpdeskListLoaded
import com.evtevia.skypicker.logging.event.model.HelpdeskMessageSelected
import com.evtevia.skypicker.logging.event.model.enums.HelpdeskListStatus
import com.evtevia.skypicker.logging.event.model.enums.Source

class HelpdeskEventFactory {

    fun createHelpdeskListLoadedSuccess(source: Source) =
            createHelpdeskListLoaded(source, HelpdeskListStatus.SUCCESS)

    fun createHelpdeskListLoadedError(source: Source) =
            createHelpdeskListLoaded(source, HelpdeskListStatus.ERROR)

    fun createHelpdeskListLoadedEmpty(source: Source) =
            createHelpdeskListLoaded(source, HelpdeskListStatus.EMPTY)

    /**
     * Single place that pairs the source with a status, so the three outcome methods differ only
     * in the HelpdeskListStatus they pass.
     */
    private fun createHelpdeskListLoaded(source: Source, status: HelpdeskListStatus) =
            HelpdeskListLoaded(source, status)

    fun createHelpdeskMessageSelected(
            messageId: String,
            requestState: String,
            type: String,
            additionalInfo: String
    ) = HelpdeskMessageSelected(
            messageId,
            requestState,
            type,
            additionalInfo
    )
}
