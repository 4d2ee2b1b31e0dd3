/*
 * Names the remote key for the fare-lock reload interval, which is read as an integer number of
 * seconds.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

internal object FareLockReloadIntervalRemoteValue : IRemoteValue<Int> {
    override val key = "farelock_reload_interval"
}
