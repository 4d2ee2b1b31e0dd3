package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The remote configuration could not be fetched at start.
 */
class RemoteConfigurationFailed : BaseLogEvent()
