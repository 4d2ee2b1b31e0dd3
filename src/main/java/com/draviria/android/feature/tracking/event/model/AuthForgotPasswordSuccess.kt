package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The password-reset e-mail was sent.
 */
class AuthForgotPasswordSuccess : BaseLogEvent()
