package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The user of a new token could not be read.
 */
class AuthLoginTokenErrorWhenRetrievingUserInfo(
    val reason: String,
) : BaseLogEvent()
