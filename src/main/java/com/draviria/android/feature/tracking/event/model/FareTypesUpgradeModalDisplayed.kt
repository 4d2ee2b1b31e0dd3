/*
 * Booking event with no fields of its own, carrying only the common booking properties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class FareTypesUpgradeModalDisplayed(commonProperties: BaseBookingLogEvent.CommonProperties) :
    BaseBookingLogEvent(commonProperties)
