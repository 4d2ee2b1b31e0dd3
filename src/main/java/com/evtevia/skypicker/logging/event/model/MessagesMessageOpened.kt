/*
 * Data class event with nullable type, source and deeplink strings and a required
 * AttributionProperties value.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.ExtractProperties
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties

/**
 * The field use-site target places ExtractProperties on the backing field, not on the parameter or
 * getter.
 */
data class MessagesMessageOpened(
    val type: String?,
    val source: String?,
    val deeplink: String?,
    @field:ExtractProperties val attributionProperties: AttributionProperties
) : BaseLogEvent()
