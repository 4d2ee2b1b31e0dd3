/*
 * Declares an integer remote config value read under the rooms max stay duration key.
 */
package com.draviria.android.feature.search.rooms.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

object RoomsMaxStayDurationDaysRemoteValue : IRemoteValue<Int> {
    override val key = "rooms_max_stay_duration_days"
}
