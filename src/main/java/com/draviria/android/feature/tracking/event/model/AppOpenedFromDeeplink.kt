package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties
import com.draviria.android.feature.tracking.event.model.enums.Category
import com.draviria.android.feature.tracking.event.model.enums.MmbScreen
import com.draviria.android.feature.tracking.event.model.enums.Target

/**
 * Event is sent when app is opened from a deep link.
 *
 * @param deeplink url address
 * @param bookingId the "bid" of the marketing deeplink
 * @param target the action
 * @param mmbScreen if the target is manage my booking, the screen it opens
 * @param category the manage my booking category of the link
 * @param partner the partner the link came from
 */
class AppOpenedFromDeeplink(
    @ExtractProperties val attributionProperties: AttributionProperties?,
    val deeplink: String?,
    val bookingId: Int?,
    val target: Target?,
    val mmbScreen: MmbScreen?,
    val category: Category?,
    val partner: String?,
) : BaseLogEvent()
