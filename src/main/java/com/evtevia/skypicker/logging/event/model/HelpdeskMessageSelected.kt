/*
 * Logging event for a selected helpdesk message and its string details; all behaviour is
 * inherited.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class HelpdeskMessageSelected(
    val messageId: String,
    val requestState: String,
    val type: String,
    val additionalInfo: String
) : BaseLogEvent()
