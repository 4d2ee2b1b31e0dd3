/*
 * Log event for a successful login; unlike the error event its email is non-null and
 * GdprRestricted on the field, while source may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class AuthLoginSuccess(
        val type: String,
        @field:GdprRestricted val email: String,
        val source: Source?
) : BaseLogEvent()
