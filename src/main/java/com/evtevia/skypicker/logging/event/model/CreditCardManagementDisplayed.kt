/*
 * Event logged when a card list is shown, recording its source, card totals, the page it appears
 * on and card ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * cardIds allows null entries, so a card without an id can still appear in the list.
 */
class CreditCardManagementDisplayed(
  val source: Source,
  val numberOfCards: Int,
  val countOfExpiredCards: Int,
  val page: Page,
  val cardIds: List<String?>
) : BaseLogEvent() {
  /**
   * Page names the screen that shows the list; its value string is the one exposed through
   * LoggingEnum.
   */
  enum class Page(
    override val value: String
  ) : LoggingEnum {
    CARD_MANAGEMENT("Card Management"),
    PAYMENT("Payment")
  }

  enum class Reason(
    override val value: String
  ) : LoggingEnum {
    INVALID_RESPONSE("Invalid Response")
  }
}
