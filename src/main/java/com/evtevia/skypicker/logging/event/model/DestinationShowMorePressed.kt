/*
 * Event logged when show more is pressed on a destination list, with an optional reachedEnd flag.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class DestinationShowMorePressed(
  listType: ListType,
  val reachedEnd: Boolean?
): BaseLogEvent() {

  enum class ListType(val value: String) {
    HOTELS("hotels"),
    PEREX("Perex")
  }

  /**
   * The enum is stored as its string; for example, PEREX is logged as "Perex".
   */
  val listType: String = listType.value
}
