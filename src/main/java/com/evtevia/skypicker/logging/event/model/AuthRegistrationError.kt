/*
 * Log event for a failed registration, with a reason; its non-null email sits on a field annotated
 * GdprRestricted.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AuthRegistrationError(
        @field:GdprRestricted val email: String,
        val reason: String
) : BaseLogEvent()
