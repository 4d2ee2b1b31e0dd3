/*
 * Event logged when destination search trips is pressed, recording dst and a price that cannot be
 * null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class DestinationSearchTripsPressed(
  val dst: String,
  val price: Float
): BaseLogEvent()
