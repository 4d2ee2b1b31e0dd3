package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The user picks e-mail sign-in.
 */
class AuthEmailSignIn(
    val source: Source,
) : BaseLogEvent()
