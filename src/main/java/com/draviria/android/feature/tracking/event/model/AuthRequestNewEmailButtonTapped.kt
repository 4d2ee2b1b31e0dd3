package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.Login

/**
 * The user asks for a new sign-in e-mail.
 */
class AuthRequestNewEmailButtonTapped(
    val source: Source,
    val screen: Login.Screen,
) : BaseLogEvent()
