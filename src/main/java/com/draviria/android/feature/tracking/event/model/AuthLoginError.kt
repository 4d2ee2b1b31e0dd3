package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Login

/**
 * A sign-in was refused; email may be null (magic link).
 */
class AuthLoginError(
    val type: Login.Method,
    val reason: String,
    @field:GdprRestricted val email: String?,
) : BaseLogEvent()
