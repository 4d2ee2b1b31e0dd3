package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties

/**
 * Event is sent whenever a user installs the partner app.
 *
 * @param attributionProperties affil_source and utm_source campaigns of the link the app was installed from.
 * @param clickTimeSeconds when the referrer link was clicked, unit: seconds
 * @param installTimeSeconds when the app was installed, unit: seconds
 * @param bookingId the "bid" of the marketing deeplink
 */
class AppInstall(
    @ExtractProperties val attributionProperties: AttributionProperties?,
    val clickTimeSeconds: Long?,
    val installTimeSeconds: Long?,
    val bookingId: Int?,
) : BaseLogEvent()
