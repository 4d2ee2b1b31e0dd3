package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The user tapped add all in the home location picker.
 */
class AccountHomeLocationPickerAddAllTapped(
    val source: Source,
) : BaseLogEvent()
