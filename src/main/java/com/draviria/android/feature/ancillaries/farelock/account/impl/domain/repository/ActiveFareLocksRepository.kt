/*
 * Sets up the shared FareLocksRepository for active fare locks. It passes every constructor
 * argument to the base class unchanged, including the dispatchers, app scope, login engine,
 * network data source and tracker. The only way it differs from the expired variant is its
 * excludeStatuses override.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.datasource.FareLocksNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.account.impl.tracking.FareLocksListLoadedTracker
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

class ActiveFareLocksRepository(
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
     * Four of the five FareLockStatus values are listed here, so Active is the only status left
     * out. Any constant added to the enum is also left out unless it is listed here.
     */
    override val excludeStatuses: List<FareLockStatus> = listOf(
        FareLockStatus.Refunded,
        FareLockStatus.Expired,
        FareLockStatus.Processing,
        FareLockStatus.Confirmed
    )
}
