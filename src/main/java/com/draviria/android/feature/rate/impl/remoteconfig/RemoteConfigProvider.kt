/*
 * Registers this feature's remote config values with the shared remote config system; the list
 * holds one entry, RateCountdownRemoteValue.
 */
package com.draviria.android.feature.rate.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideRemoteValues(): List<IRemoteValue<*>> = listOf(
        RateCountdownRemoteValue,
    )
}
