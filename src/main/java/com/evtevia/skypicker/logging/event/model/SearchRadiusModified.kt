/*
 * Search log event for changing a search radius on a named search form, with the kind of change
 * given as an enum.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchRadiusModified(
  val searchForm: String,
  action: Action,
  commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties) {

  /**
   * Stores only the enum's string, so Action.TO_RESIZED is kept as "toResized".
   */
  val action = action.value

  enum class Action(val value: String) {
    FROM_MOVED("fromMoved"),
    TO_MOVED("toMoved"),
    FROM_RESIZED("fromResized"),
    TO_RESIZED("toResized"),
    FROM_REPLACED("fromReplaced"),
    TO_REPLACED("toReplaced")

  }

}
