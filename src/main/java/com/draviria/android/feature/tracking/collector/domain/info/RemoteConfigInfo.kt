package com.draviria.android.feature.tracking.collector.domain.info

/**
 * The feature flags and A/B tests in force, each as one text attribute.
 */
data class RemoteConfigInfo(
    val featureFlagsConfiguration: String,
    val abTestsConfiguration: String,
)
