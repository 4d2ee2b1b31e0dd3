package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * Whether ARCore can run on this device, resolved once per start.
 */
class AppArCoreAvailability(val availability: String) : BaseLogEvent()
