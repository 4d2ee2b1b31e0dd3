package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * Signing in with a link failed; reason may be null.
 */
class AuthWithMagicLinkFailed(
    val reason: String?,
) : BaseLogEvent()
