package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * A sign-in gave a token.
 */
class AuthLoginTokenReceived : BaseLogEvent()
