package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * A user signed in with Google (sent besides AuthLoginSuccess).
 */
class AuthGoogleLoginSuccess(
    @field:GdprRestricted val email: String?,
    val source: Source?,
) : BaseLogEvent()
