/*
 * Log event for a successful registration; its non-null email sits on a field annotated
 * GdprRestricted.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AuthRegistrationSuccess(
        @field:GdprRestricted val email: String
) : BaseLogEvent()
