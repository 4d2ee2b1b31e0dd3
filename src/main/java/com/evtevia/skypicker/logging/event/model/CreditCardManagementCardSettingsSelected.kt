/*
 * Event logged when a card's settings are opened, identifying the card by position, id and expiry
 * flag.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class CreditCardManagementCardSettingsSelected(
  val index: Int,
  val isExpired: Boolean,
  val cardId: String
): BaseLogEvent()
