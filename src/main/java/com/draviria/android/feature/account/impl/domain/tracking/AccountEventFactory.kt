/*
 * Builds account tracking events from plain values, so callers need not know the event types;
 * AccountEventTracker calls it once per event and passes each result straight to the sender.
 */
package com.draviria.android.feature.account.impl.domain.tracking

import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.model.AccountLocationSet
import com.draviria.android.feature.tracking.event.model.AccountUnitsSet
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.mobile.events.account.apppreferences.HomeLocationSetEvent

class AccountEventFactory {

    /**
     * Passes nearestPlaceId before placeIds because the event constructor takes them in that
     * order, which differs from this method's parameter order.
     */
    fun createHomeLocationSetEvent(
        placeIds: List<String>,
        nearestPlaceId: String,
        countryId: String
    ): HomeLocationSetEvent = HomeLocationSetEvent(nearestPlaceId, placeIds, countryId)

    fun createLocationSet(
        source: Source,
        placeIds: List<String>,
        nearestPlaceId: String,
        countryId: String
    ): ILogEvent = AccountLocationSet(source, placeIds, nearestPlaceId, countryId)

    fun createUnitsSet(
        source: Source,
        isMetric: Boolean
    ): ILogEvent {
        // True maps to Metric and false maps to Imperial, so only these two units can be sent.
        val selectedUnit = if (isMetric) AccountUnitsSet.Unit.Metric else AccountUnitsSet.Unit.Imperial
        return AccountUnitsSet(source, selectedUnit)
    }
}
