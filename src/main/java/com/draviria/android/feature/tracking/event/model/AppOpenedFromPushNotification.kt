package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties
import com.draviria.android.feature.tracking.event.model.enums.Category
import com.draviria.android.feature.tracking.event.model.enums.MmbScreen
import com.draviria.android.feature.tracking.event.model.enums.Target

/**
 * Event is sent when the app is opened from a push notification (or a message action).
 *
 * @param deeplink the affil deep link of the action's url
 * @param contextualTarget the action the deep link leads to
 * @param contextualMmbScreen if the target is manage my booking, the screen it opens
 * @param contextualCategory the manage my booking category of the link
 * @param contextualEntity the Tram message's type
 * @param contextualBookingId the Tram message's booking
 */
class AppOpenedFromPushNotification(
    @ExtractProperties val attributionProperties: AttributionProperties?,
    val deeplink: String?,
    val contextualTarget: Target?,
    val contextualMmbScreen: MmbScreen?,
    val contextualCategory: Category?,
    val contextualEntity: String?,
    val contextualBookingId: String?,
) : BaseLogEvent()
