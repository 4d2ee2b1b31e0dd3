package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * Stop sharing was tapped for a follower.
 */
class SavedTravelersStopSharingTapped(
    val followerIndex: Int,
) : BaseLogEvent()
