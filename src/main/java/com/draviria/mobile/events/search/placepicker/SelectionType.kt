/*
 * Place-picker selection kinds; SerialName serializes Origin as "origin" and Destination as
 * "destination".
 */
package com.draviria.mobile.events.search.placepicker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class SelectionType {

  @SerialName("origin")
  Origin,

  @SerialName("destination")
  Destination,
}
