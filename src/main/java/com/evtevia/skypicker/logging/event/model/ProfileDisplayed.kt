/*
 * Log event with no fields, recording that the profile was displayed.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ProfileDisplayed : BaseLogEvent()
