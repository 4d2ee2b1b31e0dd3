/*
 * Tells the shared remote-config layer which entries this feature owns: the interface's default
 * values, no remote features, and the web-view price-alert A/B test.
 */
package com.draviria.android.feature.search.pricealert.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

internal class RemoteConfigProvider : IRemoteConfigProvider {

	override fun provideRemoteValues(): List<IRemoteValue<*>> {
		// Overrides only to delegate, so the result equals IRemoteConfigProvider's default.
		return super.provideRemoteValues()
	}

	override fun provideRemoteFeatures(): List<IRemoteFeature> = emptyList()

	override fun provideAbTests(): List<AbTest<*>> = listOf(
		PriceAlertInWebViewAbTest,
	)
}
