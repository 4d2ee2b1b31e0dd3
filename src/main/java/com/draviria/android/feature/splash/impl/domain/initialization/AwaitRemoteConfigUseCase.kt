/*
 * Waits for the remote config to initialize without tracking anything; unlike
 * AwaitRemoteConfigAndTrackResultUseCase, it discards the fetch result.
 */
package com.draviria.android.feature.splash.impl.domain.initialization

import com.draviria.android.feature.splash.api.initialization.IAwaitRemoteConfigUseCase
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig

class AwaitRemoteConfigUseCase(
    private val remoteConfig: RemoteConfig,
) : IAwaitRemoteConfigUseCase {
    override suspend fun invoke() {
        remoteConfig.awaitInitialization()
    }
}
