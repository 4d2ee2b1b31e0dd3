/*
 * A booking log event holding a FareTypesUpgradeModalOption and a price that may be null, along
 * with the common properties passed to BaseBookingLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.model.enums.FareTypesUpgradeModalOption

class FareTypesUpgradeModalOptionChosen internal constructor(
        val option: FareTypesUpgradeModalOption,
        val price: Double?,
        commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
