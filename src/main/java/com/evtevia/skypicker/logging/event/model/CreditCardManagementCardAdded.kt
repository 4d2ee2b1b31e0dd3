/*
 * Event describing the outcome of adding or updating a card: status, optional reason and optional
 * card details.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.CreditCardManagement
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

/**
 * reason is a plain constructor parameter, not a property; only its normalised form below is
 * exposed.
 */
class CreditCardManagementCardAdded(
  val status: CreditCardManagement.Status,
  reason: String?,
  val type: CreditCardManagement.Type,
  val actionType: ActionType = ActionType.ADD,
  val savedForNextTime : Boolean? = null,
  val cardId: String? = null,
  val isDefault: Boolean? = null,
  val cardIssuerName: String? = null
): BaseLogEvent() {
  /**
   * A null reason becomes an empty string, so the exposed property is never null.
   */
  val reason = reason.orEmpty()

  /**
   * Each value exposes a readable string through LoggingEnum; ADD is the constructor default.
   */
  enum class ActionType(
    override val value: String
  ) : LoggingEnum {
    ADD("Add"),
    UPDATE("Update")
  }
}
