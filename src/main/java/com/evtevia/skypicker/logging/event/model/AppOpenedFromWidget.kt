package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Event is sent when app is opened from widget.
 * This event extends common logging properties that are included in every event.
 */
class AppOpenedFromWidget : BaseLogEvent()
