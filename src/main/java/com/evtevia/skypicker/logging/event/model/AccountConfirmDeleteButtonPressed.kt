/*
 * Log event type holding one immutable EmailValidation value, extending BaseLogEvent with no
 * behavior of its own.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.EmailValidation

class AccountConfirmDeleteButtonPressed(
    val emailValidation: EmailValidation
) : BaseLogEvent()
