package com.draviria.android.feature.account.api.domain.tracking

import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * Account settings changes that the account reports to tracking.
 */
interface IAccountEventTracker {

    fun onUnitsSet(source: Source, isMetric: Boolean)
}
