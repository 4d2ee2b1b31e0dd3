/*
 * Declares the integer remote config value that this feature's provider registers.
 */
package com.draviria.android.feature.rate.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

internal object RateCountdownRemoteValue : IRemoteValue<Int> {

    override val key = "rate_us_during_search_countdown"
}
