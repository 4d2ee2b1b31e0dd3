/*
 * Assembles a LoginEventTracker from three scope dependencies: a LoginEventFactory, an EventSender
 * and a TrackingInvalidator.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.impl.domain.tracking.LoginEventFactory
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.sender.EventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginEventTrackerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * LoginEventFactory is resolved from the same scope, so a definition for it, such as the one
     * LoginEventFactoryFactory supplies, must be reachable wherever this tracker is resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoginEventTracker(
        scope.get<LoginEventFactory>(),
        scope.get<EventSender>(),
        scope.get<TrackingInvalidator>()
    )
}
