/*
 * Sets up the shared FareLocksRepository for expired fare locks, with the same wiring as the
 * active variant. All its collaborators go to the base class unchanged, and only the
 * excludeStatuses list differs.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.datasource.FareLocksNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.account.impl.tracking.FareLocksListLoadedTracker
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

class ExpiredFareLocksRepository(
    dispatchers: Dispatchers,
    appScope: CoroutineScope,
    loginEngine: ILoginEngine,
    fareLocksNetworkDataSource: FareLocksNetworkDataSource,
    listLoadedTracker: FareLocksListLoadedTracker,
) : FareLocksRepository(
    dispatchers = dispatchers,
    appScope = appScope,
    loginEngine = loginEngine,
    fareLocksNetworkDataSource = fareLocksNetworkDataSource,
    listLoadedTracker = listLoadedTracker,
) {

    /**
     * Only Active and Confirmed are listed, so Expired, Processing and Refunded are not in the
     * exclusion list. Any constant added to the enum is also left out unless it is listed here.
     */
    override val excludeStatuses: List<FareLockStatus> = listOf(
        FareLockStatus.Active,
        FareLockStatus.Confirmed
    )

}
