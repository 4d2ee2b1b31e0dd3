package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The user tapped clear all in the home location picker.
 */
class AccountHomeLocationPickerClearAllTapped(
    val source: Source,
) : BaseLogEvent()
