package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * Event is sent when app is opened from the quick action menu.
 *
 * @param quickAction the quick action chosen
 */
class AppOpenedFromQuickAction(
    val quickAction: String? = null,
) : BaseLogEvent()
