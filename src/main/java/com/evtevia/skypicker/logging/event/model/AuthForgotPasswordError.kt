/*
 * Log event for a failed password reset; @field: puts GdprRestricted on the email's JVM backing
 * field, not its getter.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AuthForgotPasswordError(
        @field:GdprRestricted val email: String
) : BaseLogEvent()
