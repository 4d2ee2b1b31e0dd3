/*
 * InitEngine calls this right after the app prerequisites. It suspends on the remote config and
 * reports the outcome to SplashEventTracker.
 */
package com.draviria.android.feature.splash.impl.domain.initialization

import com.draviria.android.feature.splash.impl.domain.tracking.SplashEventTracker
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig

/**
 * Waits for the remote config and tracks whether it loaded.
 */
class AwaitRemoteConfigAndTrackResultUseCase(
    private val remoteConfig: RemoteConfig,
    private val eventTracker: SplashEventTracker,
) {
    suspend operator fun invoke() {
        // Every result other than LOADED is tracked as a failure.
        when (remoteConfig.awaitInitialization()) {
            RemoteConfig.FetchResult.LOADED -> eventTracker.onRemoteConfigLoaded()
            else -> eventTracker.onRemoteConfigFailed()
        }
    }
}
