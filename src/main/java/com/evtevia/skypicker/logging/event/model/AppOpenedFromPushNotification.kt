package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.ExtractProperties
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties
import com.evtevia.skypicker.logging.event.model.enums.Category
import com.evtevia.skypicker.logging.event.model.enums.MmbScreen
import com.evtevia.skypicker.logging.event.model.enums.Target

/**
 * Event is sent when app is opened from push notification.
 * This event extends common logging properties that are included in every event.
 *
 * @param attributionProperties specific affil_source and utm_source campaigns that are included when the user enters the partner app for the first time.
 * @param deeplink url address
 * @param target the action
 * @param mmbScreen if the target is "manage_my_booking" the value defines the action ("cancel_booking", "other", "refund_status", "rent_car", "reserve_hotel", "reserve_lounge", "reserve_transfer")
 * @param category message category ("lodging", "mytrips", "news", "offline", "redirect")
 * @param type notification type ("gtm", "kiwi")
 */
class AppOpenedFromPushNotification(
    @ExtractProperties val attributionProperties: AttributionProperties?,
    val deeplink: String?,
    val target: Target?,
    val mmbScreen: MmbScreen?,
    val category: Category?,
    val type: String?
) : BaseLogEvent()
