package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.InvitationFinishedErrorReason
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersFinishResult

/**
 * Accepting an invitation ended.
 */
class SavedTravelersInviteTravelerInvitationFinished(
    val result: SavedTravelersFinishResult,
    val reason: InvitationFinishedErrorReason?,
) : BaseLogEvent()
