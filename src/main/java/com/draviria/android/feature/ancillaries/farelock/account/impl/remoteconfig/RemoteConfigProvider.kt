/*
 * Gives the shared remote config layer this module's entries: one feature, one Int remote value
 * and one on/off A/B test. Each method returns a new single-item list, so a new entry has to be
 * listed in the method that matches its type, or this provider won't return it.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.remoteconfig

import com.draviria.android.feature.ancillaries.farelock.account.api.remoteconfig.FareLockAccountFeature
import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
        FareLockAccountFeature
    )

    override fun provideRemoteValues(): List<IRemoteValue<*>> = listOf(
        FareLockAccountItemsPerPageRemoteValue
    )

    override fun provideAbTests(): List<AbTest<*>> = listOf(
        FareLockInWebViewAbTest
    )
}
