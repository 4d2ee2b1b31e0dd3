/*
 * Registers the deals feature's A/B tests with remote config by returning a list that holds only
 * DealsAbTest.
 */
package com.draviria.android.feature.deals.impl.remoteconfig

import com.draviria.android.feature.deals.api.remoteconfig.DealsAbTest
import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider

class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideAbTests(): List<AbTest<*>> {
        return listOf(DealsAbTest)
    }
}
