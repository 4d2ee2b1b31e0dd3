/*
 * Log event naming a splash-screen user action, with a first-run flag.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AppSplashUserAction(
        val name: String,
        val firstRun: Boolean
) : BaseLogEvent()
