package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersFinishResult

/**
 * Stop sharing ended.
 */
class SavedTravelersStopSharingFinished(
    val result: SavedTravelersFinishResult,
) : BaseLogEvent()
