package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The user signed up with e-mail.
 */
class AuthRegistrationSuccess(
    @field:GdprRestricted val email: String,
) : BaseLogEvent()
