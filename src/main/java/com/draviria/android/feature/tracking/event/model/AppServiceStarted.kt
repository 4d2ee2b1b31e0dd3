package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * A background service or worker of the app started, with why.
 */
class AppServiceStarted(
    val className: String,
    val reason: String,
    val data: String?,
) : BaseLogEvent()
