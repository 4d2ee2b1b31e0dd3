/*
 * Supplies this feature's remote config entries to the shared system: CoTravelerInvitationFeature
 * as the only remote feature and AccountPreferencesInWebViewAbTest as the only A/B test, each in a
 * new list per call.
 */
package com.draviria.android.feature.savedtravelers.impl.remoteconfig

import com.draviria.android.feature.savedtravelers.api.remoteconfig.AccountPreferencesInWebViewAbTest
import com.draviria.android.feature.savedtravelers.api.remoteconfig.CoTravelerInvitationFeature
import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

class RemoteConfigProvider : IRemoteConfigProvider {
  override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
      CoTravelerInvitationFeature
  )

  override fun provideAbTests(): List<AbTest<*>> =
      listOf(AccountPreferencesInWebViewAbTest)
}
