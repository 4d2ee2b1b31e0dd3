package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersScreen

/**
 * An invitation link was received to share.
 */
class SavedTravelersInviteTravelerShareLinkReceived(
    val source: Source,
    val sharingFromScreen: SavedTravelersScreen,
) : BaseLogEvent()
