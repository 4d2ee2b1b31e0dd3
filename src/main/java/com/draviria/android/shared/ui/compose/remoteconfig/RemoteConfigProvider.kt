/*
 * Supplies this module's remote features as a one-element list holding the
 * screenshot-on-sensitive-data feature.
 */
package com.draviria.android.shared.ui.compose.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

class RemoteConfigProvider : IRemoteConfigProvider {
    override fun provideRemoteFeatures(): List<IRemoteFeature> {
        return listOf(ScreenshotOnScreenWithSensitiveDataEnabled)
    }
}
