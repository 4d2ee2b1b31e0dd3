/*
 * Log event subclass of BaseLogEvent that declares no fields or behavior of its own.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AccountRequestDeleteButtonPressed : BaseLogEvent()
