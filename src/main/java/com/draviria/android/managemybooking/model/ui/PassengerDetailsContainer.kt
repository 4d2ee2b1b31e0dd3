/*
 * Bundles passenger detail visuals with three boolean flags, all defaulting to empty or false.
 */
package com.draviria.android.managemybooking.model.ui

data class PassengerDetailsContainer(
  val passengers: List<PassengerDetailVisual> = emptyList(),
  val editInfoEnabled: Boolean = false,
  val isBagChangeEnabled: Boolean = false,
  val hasSingleRecheck: Boolean = false
)
