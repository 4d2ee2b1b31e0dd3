/*
 * Creates a FareLockEventTracker for Koin, wiring in the event factory, the EventSender passed as
 * its tracker, and the FareLockMemoryDataSource.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventFactory
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.tracking.sender.EventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FareLockEventTrackerFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Other factories here also ask for FareLockMemoryDataSource. Whether they all share one
     * instance depends on how that type is registered, not on this factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = FareLockEventTracker(
        fareLockEventFactory = scope.get<FareLockEventFactory>(),
        tracker = scope.get<EventSender>(),
        fareLockMemoryDataSource = scope.get<FareLockMemoryDataSource>(),
    )
}
