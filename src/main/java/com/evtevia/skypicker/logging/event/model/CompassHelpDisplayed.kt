/*
 * Event payload for showing compass help, recording which help type appeared along with the
 * current tier and state.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.CompassHelpType
import com.evtevia.skypicker.logging.event.model.enums.CompassState
import com.evtevia.skypicker.logging.event.model.enums.CompassTier

/**
 * Only tier may be null; type and state must always be given.
 */
class CompassHelpDisplayed(
  val type: CompassHelpType,
  val tier: CompassTier?,
  val state: CompassState
) : BaseLogEvent()
