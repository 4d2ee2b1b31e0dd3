package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The app went to the background.
 */
class AppDidEnterBackground : BaseLogEvent()
