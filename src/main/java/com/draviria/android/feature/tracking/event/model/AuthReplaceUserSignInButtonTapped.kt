package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * On the replace-user screen the user chooses to sign in.
 */
class AuthReplaceUserSignInButtonTapped(
    val source: Source,
) : BaseLogEvent()
