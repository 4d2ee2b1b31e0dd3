/*
 * Log event recording a move to another Login screen, identified by the Login.Screen value.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Login

class AuthScreenChanged(
        val screen: Login.Screen
) : BaseLogEvent()
