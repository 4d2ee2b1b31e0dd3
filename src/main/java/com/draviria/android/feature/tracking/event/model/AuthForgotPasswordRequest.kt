package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The user asks to reset the password.
 */
class AuthForgotPasswordRequest : BaseLogEvent()
