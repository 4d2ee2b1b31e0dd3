/*
 * Hands the shared remote config layer this login module's features; the list holds only the
 * one-tap sign-in feature.
 */
package com.draviria.android.feature.login.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

class RemoteConfigProvider : IRemoteConfigProvider {
    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(GoogleOneTapSignInFeature)
}
