package com.draviria.android.shared.remoteconfig.domain

/**
 * A module's remote values, feature flags and A/B tests; every provider bound in Koin is read.
 */
interface IRemoteConfigProvider {
    fun provideRemoteValues(): List<IRemoteValue<*>> = emptyList()
    fun provideRemoteFeatures(): List<IRemoteFeature> = emptyList()
    fun provideAbTests(): List<AbTest<*>> = emptyList()
}

/**
 * A value read from remote config under [key].
 */
interface IRemoteValue<T> {
    val key: String
}

/**
 * A feature flag: [configId] is the remote key, [preferencesId] the string resource naming the local
 * preference that can force it on or off.
 */
interface IRemoteFeature {
    val title: String
    val configId: String
    val preferencesId: Int
}
