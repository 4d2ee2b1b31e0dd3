package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * A sign-in link is used to sign in.
 */
class AuthMagicLinkUsed : BaseLogEvent()
