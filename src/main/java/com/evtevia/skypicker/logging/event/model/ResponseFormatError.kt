/*
 * Log event carrying a string reason for a response format error.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ResponseFormatError(val reason: String) : BaseLogEvent()
