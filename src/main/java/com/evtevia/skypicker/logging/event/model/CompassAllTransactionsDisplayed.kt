/*
 * Records how many transactions were shown, with a tier that may be null when none applies.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.CompassTier

class CompassAllTransactionsDisplayed(
        val transactionsCount: Int,
        val tier: CompassTier?
) : BaseLogEvent()
