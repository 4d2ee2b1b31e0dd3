/*
 * Log event carrying the reason text for an SSL error.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AuthSslError(
        val reason: String
) : BaseLogEvent()
