package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * A sign-in succeeded without a token; reason is the server's message.
 */
class AuthLoginTokenErrorWhenRetrievingToken(
    val reason: String,
) : BaseLogEvent()
