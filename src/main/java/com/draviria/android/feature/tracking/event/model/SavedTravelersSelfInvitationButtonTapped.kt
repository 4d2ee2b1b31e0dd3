package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.SelfInvitationButton

/**
 * A button of the own-invitation screen was tapped.
 */
class SavedTravelersSelfInvitationButtonTapped(
    val button: SelfInvitationButton,
) : BaseLogEvent()
