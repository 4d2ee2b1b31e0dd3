/*
 * Event logged when an item in a destination list is selected, with its position, price, provider
 * and tag accordance.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * listType and source arrive as enums but are stored as their strings below; for example, TOURS
 * becomes "Tours".
 */
class DestinationListItemSelected(
  listType: ListType,
  val index: Int,
  val price: Float?,
  source: Source,
  val provider: String?,
  val tagAccordance: Int?
): BaseLogEvent() {

  /**
   * These enums do not implement LoggingEnum, so the class maps them to strings itself.
   */
  enum class ListType(val value: String) {
    HOTELS("hotels"),
    SIMILAR_DESTINATIONS("Similar Destinations"),
    TOURS("Tours"),
    ATTRACTIONS("Attractions")
  }

  enum class Source(val value: String) {
    EXPLORE_DESTINATION("explore destination"),
    POI_LIST("POI List"),
    POI_DETAILS("poi details")
  }

  val listType: String = listType.value
  val source: String = source.value
}
