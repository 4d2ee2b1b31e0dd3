package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The user closes the replace-user screen.
 */
class AuthReplaceUserCloseButtonTapped(
    val source: Source,
) : BaseLogEvent()
