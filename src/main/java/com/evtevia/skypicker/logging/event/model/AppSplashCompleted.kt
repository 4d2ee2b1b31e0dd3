/*
 * Log event for splash completion, flagged by whether this is the first run.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AppSplashCompleted(
        val firstRun: Boolean
) : BaseLogEvent()
