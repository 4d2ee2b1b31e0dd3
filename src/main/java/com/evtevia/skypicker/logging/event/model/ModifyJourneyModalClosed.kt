/*
 * Stores tripType; commonProperties is not kept as a property but handed straight to
 * SearchBaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class ModifyJourneyModalClosed(
    val tripType: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
