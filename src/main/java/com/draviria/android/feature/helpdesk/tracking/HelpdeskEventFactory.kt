/*
 * Builds the HelpdeskListLoaded tracking event from a screen source and a list status;
 * HelpdeskEventTracker calls it and sends the result.
 */
package com.draviria.android.feature.helpdesk.tracking

import com.draviria.android.feature.tracking.event.model.HelpdeskListLoaded
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.HelpdeskListStatus

class HelpdeskEventFactory {

    fun createHelpdeskListLoaded(source: Source, status: HelpdeskListStatus) = HelpdeskListLoaded(source, status)
}
