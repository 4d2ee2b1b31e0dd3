package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.Login

/**
 * The "open e-mail app" button is shown.
 */
class AuthOpenEmailAppButtonDisplayed(
    val source: Source,
    val screen: Login.Screen,
) : BaseLogEvent()
