package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.InvitationTokenErrorReason
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersFinishResult

/**
 * An invitation token was checked with the server.
 */
class SavedTravelersInviteTravelerInvitationTokenChecked(
    val result: SavedTravelersFinishResult,
    val reason: InvitationTokenErrorReason?,
) : BaseLogEvent()
