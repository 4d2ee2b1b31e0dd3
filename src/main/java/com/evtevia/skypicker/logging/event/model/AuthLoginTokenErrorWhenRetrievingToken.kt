/*
 * Log event carrying the reason that retrieving a token failed.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AuthLoginTokenErrorWhenRetrievingToken(
        val reason: String
) : BaseLogEvent()
