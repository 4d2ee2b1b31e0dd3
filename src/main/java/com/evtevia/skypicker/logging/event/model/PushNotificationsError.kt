/*
 * Log event carrying a string reason for a push notification error.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class PushNotificationsError(val reason: String) : BaseLogEvent()
