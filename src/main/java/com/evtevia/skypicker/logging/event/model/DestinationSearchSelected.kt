/*
 * Search event carrying the typed input; the shared search properties go to SearchBaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class DestinationSearchSelected(
  val input: String,
  commonProperties: CommonProperties
): SearchBaseLogEvent(commonProperties)
