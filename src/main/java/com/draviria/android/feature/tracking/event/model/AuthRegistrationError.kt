package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * Signing up with e-mail failed.
 */
class AuthRegistrationError(
    @field:GdprRestricted val email: String,
    val reason: String,
) : BaseLogEvent()
