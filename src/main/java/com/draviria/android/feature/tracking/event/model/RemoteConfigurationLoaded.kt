package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The remote configuration was fetched at start.
 */
class RemoteConfigurationLoaded : BaseLogEvent()
