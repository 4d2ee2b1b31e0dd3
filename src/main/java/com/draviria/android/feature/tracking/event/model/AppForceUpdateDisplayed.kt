package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The force-update prompt was shown, in the given update mode.
 */
class AppForceUpdateDisplayed(
    val mode: String,
) : BaseLogEvent()
