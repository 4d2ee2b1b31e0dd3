package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.Login

/**
 * The user taps the "open e-mail app" button.
 */
class AuthOpenEmailAppButtonTapped(
    val source: Source,
    val screen: Login.Screen,
) : BaseLogEvent()
