/*
 * Decides whether each feature flag is on. A FeaturePreference name stored in the remote-config
 * DataStore forces the flag on or off. The key for that name is the string resource given by the
 * feature's preferencesId. REMOTE_CONFIG, the default, defers to remote config's boolean under
 * configId. Reads block the caller through runBlocking, while writes suspend. The list of flags is
 * gathered once from all providers.
 */
package com.draviria.android.shared.remoteconfig.domain

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import com.draviria.android.shared.datastore.extension.setPreference
import com.draviria.android.shared.remoteconfig.preferences.RemoteConfigDataStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Feature flags: a locally stored preference (enabled, disabled) wins over remote config.
 */
class FeatureConfig(
    private val context: Context,
    private val fileStore: RemoteConfigDataStoreProvider,
    private val remoteConfig: RemoteConfig,
    private val providers: List<IRemoteConfigProvider>,
) {

    /**
     * Built on first access and kept afterwards.
     */
    val allFeatures: List<IRemoteFeature> by lazy { providers.flatMap(IRemoteConfigProvider::provideRemoteFeatures) }

    fun isEnabled(feature: IRemoteFeature): Boolean = when (getFeaturePreference(feature)) {
        FeaturePreference.REMOTE_CONFIG -> remoteConfig.getBoolean(feature.configId)
        FeaturePreference.ENABLED -> true
        FeaturePreference.DISABLED -> false
    }

    /**
     * A missing key, or a stored string matching no entry name exactly (such as "enabled" in lower
     * case), falls back to REMOTE_CONFIG.
     */
    fun getFeaturePreference(feature: IRemoteFeature): FeaturePreference = runBlocking {
        fileStore.provide().data.first()[key(feature)]
            ?.let { name -> FeaturePreference.entries.firstOrNull { it.name == name } }
            ?: FeaturePreference.REMOTE_CONFIG
    }

    /**
     * Stores the enum name, for example "ENABLED", which is what getFeaturePreference matches
     * against.
     */
    suspend fun setFeaturePreference(feature: IRemoteFeature, preference: FeaturePreference) {
        fileStore.provide().setPreference(key(feature), preference.name)
    }

    /**
     * Two flags give, for example, "search=on;map=off;", and an empty list gives just ";".
     */
    fun toEventAttribute(): String = allFeatures.joinToString(separator = ";", postfix = ";") { feature ->
        "${feature.configId}=${if (isEnabled(feature)) "on" else "off"}"
    }

    /**
     * The key is the resolved resource text, so it follows preferencesId and not configId.
     */
    private fun key(feature: IRemoteFeature) = stringPreferencesKey(context.getString(feature.preferencesId))

    /**
     * title is display text only, and persistence uses name.
     */
    enum class FeaturePreference(val title: String) {
        REMOTE_CONFIG("Remote Config"),
        ENABLED("Enabled"),
        DISABLED("Disabled"),
    }
}
