/*
 * Registers this module's remote config entries: one feature flag, one remote value and two A/B
 * tests.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

internal class RemoteConfigProvider : IRemoteConfigProvider {
    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
        FareLockOnBookingFeature,
    )

    override fun provideRemoteValues(): List<IRemoteValue<*>> = listOf(
        FareLockReloadIntervalRemoteValue,
    )

    /**
     * Both fare-lock tests are listed here, the visibility on/off test and the multiple-offers
     * test. An entry left out of these lists is not supplied through this provider.
     */
    override fun provideAbTests(): List<AbTest<*>> = listOf(
        AncillariesFareLockVisibleAbTest,
        AncillariesFareLockMultipleOffersAbTest,
    )
}
