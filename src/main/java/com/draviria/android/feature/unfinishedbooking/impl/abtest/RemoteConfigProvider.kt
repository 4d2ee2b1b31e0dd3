/*
 * Registers this feature's A/B tests with the remote-config system by returning them from
 * provideAbTests; the ancillaries-selection test is the only one listed.
 */
package com.draviria.android.feature.unfinishedbooking.impl.abtest

import com.draviria.android.feature.unfinishedbooking.abtest.UnfinishedBookingAncillariesSelectionAbTest
import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider

internal class RemoteConfigProvider : IRemoteConfigProvider {
    override fun provideAbTests(): List<AbTest<*>> = listOf(
        UnfinishedBookingAncillariesSelectionAbTest,
    )
}
