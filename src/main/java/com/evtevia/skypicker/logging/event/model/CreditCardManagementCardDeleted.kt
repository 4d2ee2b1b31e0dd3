/*
 * Event recording a card deletion attempt: the card's list position, id, expiry flag, type, status
 * and optional reason.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.CreditCardManagement

class CreditCardManagementCardDeleted(
  val index: Int,
  val cardId: String,
  val isExpired: Boolean,
  val type: CreditCardManagement.Type,
  val status: CreditCardManagement.Status,
  val reason: String?
): BaseLogEvent()
