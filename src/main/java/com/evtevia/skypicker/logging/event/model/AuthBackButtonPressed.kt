/*
 * Log event for a back press, recording which Login screen was showing.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Login

class AuthBackButtonPressed(
        val screen: Login.Screen
) : BaseLogEvent()
