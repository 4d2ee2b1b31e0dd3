package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * On the replace-user screen the user goes on as a guest.
 */
class AuthReplaceUserGuestButtonTapped(
    val source: Source,
) : BaseLogEvent()
