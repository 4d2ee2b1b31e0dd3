package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersInviteTravelerAction

/**
 * A button of the invite-traveler screen was tapped.
 */
class SavedTravelersInviteTravelerButtonTapped(
    val source: Source,
    val button: SavedTravelersInviteTravelerAction,
) : BaseLogEvent()
