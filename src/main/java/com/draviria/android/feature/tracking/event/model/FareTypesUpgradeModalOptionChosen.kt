/*
 * Booking event for the option picked in the fare upgrade modal; price is nullable, so an option
 * can be logged without an amount.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.FareTypesUpgradeModalOption

class FareTypesUpgradeModalOptionChosen(
    val option: FareTypesUpgradeModalOption,
    val price: Double?,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
