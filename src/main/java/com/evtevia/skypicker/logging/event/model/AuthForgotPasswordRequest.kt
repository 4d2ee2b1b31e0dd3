/*
 * Log event with no fields, so only its class identifies it.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AuthForgotPasswordRequest : BaseLogEvent()
