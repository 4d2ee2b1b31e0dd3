/*
 * Log event for a failed magic-link login; the reason may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AuthWithMagicLinkFailed(
        val reason: String?
) : BaseLogEvent()
