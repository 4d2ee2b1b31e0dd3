package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The option picked on the force-update prompt, and the prompt's update mode.
 */
class AppForceUpdateSelected(
    val option: String,
    val mode: String,
) : BaseLogEvent()
