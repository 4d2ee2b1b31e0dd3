package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The user closed the home location picker opened from the source.
 */
class AccountHomeLocationPickerClosed(
    val source: Source,
) : BaseLogEvent()
