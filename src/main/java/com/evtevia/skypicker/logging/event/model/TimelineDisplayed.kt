package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * Emitted when booking timeline is shown.
 * @param source Origin from which the timeline has been opened. See [Source].
 * @param bookingId
 */
class TimelineDisplayed(
    val source: Source,
    val bookingId: Int
) : BaseLogEvent()
