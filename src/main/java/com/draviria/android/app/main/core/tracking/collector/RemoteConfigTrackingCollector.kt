/*
 * Sends the feature flag and A/B test configuration to the event sender once, after remote config
 * reports that its initialization has finished.
 */
package com.draviria.android.app.main.core.tracking.collector

import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.info.RemoteConfigInfo
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RemoteConfigTrackingCollector(
    private val appScope: CoroutineScope,
    private val eventSender: EventSender,
    private val remoteConfig: RemoteConfig,
    private val featureConfig: FeatureConfig,
    private val abTestConfig: AbTestConfig,
) : ITrackingCollector {

    override fun initialize() {
        appScope.launch {
            // Only the first emission is awaited, so this collector does not re-send later remote
            // config updates.
            remoteConfig.initializationFinish.first()
            initializeRemoteConfig()
        }
    }

    /**
     * Called only from initialize, once per call.
     */
    private fun initializeRemoteConfig() {
        eventSender.setRemoteConfigInfo(collectRemoteConfigInfo())
    }

    /**
     * Both attributes are read synchronously from the configs after initialization has finished.
     */
    private fun collectRemoteConfigInfo(): RemoteConfigInfo {
        return RemoteConfigInfo(
            featureFlagsConfiguration = featureConfig.toEventAttribute(),
            abTestsConfiguration = abTestConfig.toEventAttribute()
        )
    }
}
