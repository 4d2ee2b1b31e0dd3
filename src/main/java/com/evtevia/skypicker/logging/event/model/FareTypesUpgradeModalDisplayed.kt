/*
 * A booking log event with no data of its own; only the common properties reach its base class.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class FareTypesUpgradeModalDisplayed internal constructor(
        commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
