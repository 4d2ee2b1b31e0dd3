/*
 * Event logged when a destination filter is set, carrying the chosen category string.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class DestinationFilterSet(
  val category: String
): BaseLogEvent()
