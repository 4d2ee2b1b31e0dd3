/*
 * Log event for a failed login with type and reason; the email may be null, and its backing field
 * is marked GdprRestricted.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AuthLoginError(
        val type: String,
        val reason: String,
        @field:GdprRestricted val email: String?
) : BaseLogEvent()
