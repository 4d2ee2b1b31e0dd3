/*
 * Resolves each A/B test's variant from a string stored locally in the remote-config DataStore.
 * When that string is null or empty, it uses remote config's string under the test's key instead.
 * The string is then matched case-insensitively against the variants' firebaseValue, with
 * defaultVariant when nothing matches. The list of tests is gathered once from all providers and
 * can be serialized for events.
 */
package com.draviria.android.shared.remoteconfig.domain

import androidx.datastore.preferences.core.stringPreferencesKey
import com.draviria.android.shared.remoteconfig.preferences.RemoteConfigDataStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Variants of the registered A/B tests: a locally stored value overrides remote config.
 */
class AbTestConfig(
    private val fileStore: RemoteConfigDataStoreProvider,
    private val remoteConfig: RemoteConfig,
    private val providers: List<IRemoteConfigProvider>,
) {

    /**
     * Built on first access and kept afterwards.
     */
    val allAbTests: List<AbTest<*>> by lazy { providers.flatMap(IRemoteConfigProvider::provideAbTests) }

    fun <V : AbVariant> getVariant(abTest: AbTest<V>): V {
        // getStoredValue blocks the calling thread through runBlocking until DataStore's first
        // read completes.
        val value = getStoredValue(abTest).takeUnless { it.isNullOrEmpty() }
            ?: remoteConfig.getString(abTest.firebaseKey)
        // For example, a stored "ENABLED" matches Enabled, and a value such as "on" falls to
        // defaultVariant.
        return abTest.variants.firstOrNull { it.firebaseValue.equals(value, ignoreCase = true) }
            ?: abTest.defaultVariant
    }

    private fun getStoredValue(abTest: AbTest<*>): String? = runBlocking {
        fileStore.provide().data.first()[stringPreferencesKey(abTest.firebaseKey)]
    }

    /**
     * Two tests a and b give "a=enabled;b=disabled;", and an empty list gives just ";".
     */
    fun toEventAttribute(): String = allAbTests.joinToString(separator = ";", postfix = ";") {
        "${it.firebaseKey}=${getVariant(it).firebaseValue}"
    }
}
