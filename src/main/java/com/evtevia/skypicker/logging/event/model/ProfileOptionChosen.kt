/*
 * Log event carrying the profile option the user chose, as a string.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ProfileOptionChosen(val option: String) : BaseLogEvent()
