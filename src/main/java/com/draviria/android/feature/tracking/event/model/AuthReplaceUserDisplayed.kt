package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The "replace signed-in user" screen is shown.
 */
class AuthReplaceUserDisplayed(
    val source: Source,
) : BaseLogEvent()
