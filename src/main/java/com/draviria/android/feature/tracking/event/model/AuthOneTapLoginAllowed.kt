package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * Google one-tap sign-in is offered.
 */
class AuthOneTapLoginAllowed(
    val source: Source?,
) : BaseLogEvent()
