package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.HelpdeskListStatus

/**
 * The helpdesk conversation list loaded, from [source], with [status].
 */
class HelpdeskListLoaded(
    val source: Source,
    val status: HelpdeskListStatus
) : BaseLogEvent()
