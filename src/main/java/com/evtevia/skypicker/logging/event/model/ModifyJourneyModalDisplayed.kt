/*
 * Same shape as ModifyJourneyModalClosed: a tripType property plus CommonProperties passed to the
 * SearchBaseLogEvent constructor.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class ModifyJourneyModalDisplayed(
    val tripType: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
