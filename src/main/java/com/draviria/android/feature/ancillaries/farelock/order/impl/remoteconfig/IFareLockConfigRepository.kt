/*
 * Abstracts fare-lock configuration so callers do not depend directly on the remote config,
 * attribution and app-instance sources.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig

import kotlin.time.Duration

interface IFareLockConfigRepository {
    fun getDefaultAffilId(): String

    fun isFareLockEnabled(): Boolean

    fun isFareLockBannerVisible(): Boolean

    fun getReloadInterval(): Duration

    fun getVisitorId(): String
}
