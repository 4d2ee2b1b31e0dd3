/*
 * Event logged when the add-card option is chosen in card management, recording its list position
 * and card type.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.CreditCardManagement

class CreditCardManagementAddCardSelected(
  val index: Int,
  val type: CreditCardManagement.Type
) : BaseLogEvent()
