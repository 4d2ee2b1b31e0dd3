/*
 * Koin definition option that makes the FareLockEventTracker definition resolvable through the
 * public IFareLockEventTracker interface from the api package.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.tracking.IFareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import org.koin.core.definition.BeanDefinition

internal object FareLockEventTrackerSecondaryTypes : (BeanDefinition<FareLockEventTracker>) -> Unit {
    override fun invoke(definition: BeanDefinition<FareLockEventTracker>) {
        with(definition) {
            // The type is appended, so earlier secondary bindings on this definition remain.
            secondaryTypes += IFareLockEventTracker::class
        }
    }
}
