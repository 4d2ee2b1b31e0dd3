/*
 * Logging event for a loaded helpdesk list, carrying its source and status, with all naming and
 * sending inherited from the base class.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.HelpdeskListStatus
import com.evtevia.skypicker.logging.event.model.enums.Source

class HelpdeskListLoaded(
    val source: Source,
    val status: HelpdeskListStatus
) : BaseLogEvent()
