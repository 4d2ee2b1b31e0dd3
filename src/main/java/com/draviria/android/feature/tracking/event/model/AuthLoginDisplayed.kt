package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The sign-in home screen is shown.
 */
class AuthLoginDisplayed(
    val source: Source?,
) : BaseLogEvent()
