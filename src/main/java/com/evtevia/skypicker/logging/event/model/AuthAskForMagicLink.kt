/*
 * Log event for a magic-link request, tagged with the Login screen it came from.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Login

class AuthAskForMagicLink(
        val screen: Login.Screen
) : BaseLogEvent()
