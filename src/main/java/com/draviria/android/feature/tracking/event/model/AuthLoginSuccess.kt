package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.Login

/**
 * A user signed in; email is null for a magic link.
 */
class AuthLoginSuccess(
    val type: Login.Method,
    @field:GdprRestricted val email: String?,
    val source: Source?,
) : BaseLogEvent()
