/*
 * Log event for a service start whose parameters all have defaults, so a bare constructor call
 * yields empty strings, false flags and null data.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AppServiceStarted(
        val className: String = "",
        val reason: String = "",
        val isDiInitialized: Boolean = false,
        val isAppInitialized: Boolean = false,
        val data: String? = null
) : BaseLogEvent()
