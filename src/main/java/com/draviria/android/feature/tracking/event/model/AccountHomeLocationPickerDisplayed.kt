package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The home location picker was shown with the places already chosen.
 */
class AccountHomeLocationPickerDisplayed(
    val source: Source,
    val placeIds: List<String>,
) : BaseLogEvent()
