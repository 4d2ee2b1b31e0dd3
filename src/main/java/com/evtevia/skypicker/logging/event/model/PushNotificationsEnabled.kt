/*
 * Log event carrying whether push notifications are enabled or disabled.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class PushNotificationsEnabled(val enabled: Boolean) : BaseLogEvent()
