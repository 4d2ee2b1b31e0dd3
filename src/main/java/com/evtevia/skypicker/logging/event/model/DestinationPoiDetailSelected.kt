package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Logged when a point of interest's detail is opened: its id, name, lowercased category names and
 * rating, and the screen it was opened from.
 */
class DestinationPoiDetailSelected(
  val poiId: String,
  val poiName: String,
  val poiCategories: List<String>,
  val poiRating: Float,
  val navigationSource: String
): BaseLogEvent()
