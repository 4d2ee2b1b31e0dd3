/*
 * Event logged when a destination opens, noting whether it exists and an optional source.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class DestinationOpened(
  val destination: String,
  val exist: Boolean,
  val source: Source?
): BaseLogEvent()
