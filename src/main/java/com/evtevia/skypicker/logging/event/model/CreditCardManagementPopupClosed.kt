/*
 * Event logged when the card popup closes, recording whether it was for adding or updating and how
 * it ended.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

class CreditCardManagementPopupClosed(
  val actionType: ActionType,
  val reason: Reason
) : BaseLogEvent() {

  /**
   * Both fields are required, so every close must be classed as either cancelled or confirmed.
   */
  enum class Reason(
    override val value: String
  ) : LoggingEnum {
    CANCELLED("Cancelled"),
    CONFIRMED("Confirmed")
  }

  enum class ActionType(
    override val value: String
  ) : LoggingEnum {
    ADD("Add"),
    UPDATE("Update")
  }
}
