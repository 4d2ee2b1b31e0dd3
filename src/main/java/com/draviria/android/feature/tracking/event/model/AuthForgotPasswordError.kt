package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The password reset was refused.
 */
class AuthForgotPasswordError(
    @field:GdprRestricted val email: String,
) : BaseLogEvent()
