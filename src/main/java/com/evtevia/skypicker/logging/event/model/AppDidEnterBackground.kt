package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Initiated when app leaves active state (is sent into backround one way or another)
 */
class AppDidEnterBackground : BaseLogEvent()
