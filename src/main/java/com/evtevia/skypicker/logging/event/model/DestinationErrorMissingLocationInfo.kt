/*
 * Event logged when destination location info is missing, carrying only an id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class DestinationErrorMissingLocationInfo(
  val id: String
): BaseLogEvent()
