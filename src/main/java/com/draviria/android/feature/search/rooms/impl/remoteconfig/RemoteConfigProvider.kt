/*
 * Supplies the rooms feature's remote config entries to the shared remote config layer; the list
 * holds one entry, the maximum stay duration.
 */
package com.draviria.android.feature.search.rooms.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

class RemoteConfigProvider : IRemoteConfigProvider {
    override fun provideRemoteValues(): List<IRemoteValue<*>> {
        return listOf(
            RoomsMaxStayDurationDaysRemoteValue,
        )
    }
}
