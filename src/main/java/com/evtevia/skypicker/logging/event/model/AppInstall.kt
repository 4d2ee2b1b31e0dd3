package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.ExtractProperties
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties

/**
 * Event is sent whenever a user installs the partner app.
 * This event extends common logging properties that are included in every event.
 *
 * @param attributionProperties specific affil_source and utm_source campaigns that are included when the user enters the partner app for the first time.
 * @param time_referrer timestamp of when is the referrer information injected, unit: seconds
 * @param time_install timestamp of when is the app installed, unit: seconds
 */
class AppInstall(
    @ExtractProperties val attributionProperties: AttributionProperties?,
    val time_referrer: Long?,
    val time_install: Long?
) : BaseLogEvent()
