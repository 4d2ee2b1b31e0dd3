/*
 * Event recording an attempt to make a card the default, with its position, id, expiry flag, type,
 * status and reason.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.CreditCardManagement

class CreditCardManagementCardSetDefault(
  val index: Int,
  val cardId: String,
  val isExpired: Boolean,
  val type: CreditCardManagement.Type,
  val status: CreditCardManagement.Status,
  val reason: String?
): BaseLogEvent()
