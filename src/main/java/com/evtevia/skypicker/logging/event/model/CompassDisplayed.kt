/*
 * Event payload for when the compass is shown, carrying the user's counts, credits, tier and
 * compass state as properties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.CompassState
import com.evtevia.skypicker.logging.event.model.enums.CompassTier

/**
 * Every field except state is nullable, so the event can be built without those values.
 */
class CompassDisplayed(
  val transactionsCount: Int?,
  val availableCompassPoints: Int?,
  val availableCredits: Float?,
  val tier: CompassTier?,
  val state: CompassState
) : BaseLogEvent()
