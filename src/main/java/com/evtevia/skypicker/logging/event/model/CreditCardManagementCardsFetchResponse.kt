/*
 * Event reporting the status of fetching saved cards; reason defaults to null, so callers may omit
 * it.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.CreditCardManagement

class CreditCardManagementCardsFetchResponse(
  val status: CreditCardManagement.Status,
  val reason: String? = null
) : BaseLogEvent()
