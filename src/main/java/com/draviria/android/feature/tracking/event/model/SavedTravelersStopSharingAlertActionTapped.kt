package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.StopSharingFollowerAlertAction

/**
 * A choice of the stop-sharing alert was tapped.
 */
class SavedTravelersStopSharingAlertActionTapped(
    val action: StopSharingFollowerAlertAction,
) : BaseLogEvent()
