/*
 * Log event carrying the reason that retrieving user info failed.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AuthLoginTokenErrorWhenRetrievingUserInfo(
        val reason: String
) : BaseLogEvent()
