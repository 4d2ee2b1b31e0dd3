/*
 * Builds the AB_TESTS screen: one list entry per A/B test, each backed by a string in the remote
 * config data store under the test's key. A missing stored value reads back as the Remote config
 * choice, and choosing writes the chosen key, that one included, to the same store.
 */
package com.draviria.android.feature.settings.impl.preferences.providers

import androidx.datastore.preferences.core.stringPreferencesKey
import com.draviria.android.feature.settings.api.domain.IPreferenceFactory
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.shared.datastore.extension.nullablePreference
import com.draviria.android.shared.datastore.extension.setPreference
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.preferences.RemoteConfigDataStoreProvider
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * One entry per registered A/B test on the AB_TESTS screen: its variant is forced to one of its
 * values, or left to remote config (the empty key, which the config reads as no override).
 */
class AbTestsPreferenceProvider(
    private val abTestConfig: AbTestConfig,
    private val fileStore: RemoteConfigDataStoreProvider,
    private val preferenceFactory: IPreferenceFactory,
) : IPreferenceProvider {

    override suspend fun provide(
        coroutineScope: CoroutineScope,
        category: PreferenceCategory
    ): List<IPreferenceProvider.PreferencesGroup> {
        // Other screens get no groups.
        if (category != PreferenceCategory.AB_TESTS) return emptyList()

        // Ordered by title. Each test's choices are Remote config plus one per variant, shown as
        // the variant's own value; e.g. variants "a" and "b" give keys for Remote config, "a" and
        // "b".
        val preferences = abTestConfig.allAbTests.sortedBy { it.title }.map { abTest ->
            val key = stringPreferencesKey(abTest.firebaseKey)
            preferenceFactory.createList(
                coroutineScope = coroutineScope,
                id = abTest.firebaseKey,
                title = StringValue.LiteralString(abTest.title),
                values = mapOf(REMOTE_CONFIG to "Remote config") + abTest.variants.associate { it.firebaseValue to it.firebaseValue },
                key = fileStore.provide().nullablePreference(key).map { it ?: REMOTE_CONFIG },
                isValueInsteadOfSummary = true,
                onSet = { value -> fileStore.provide().setPreference(key, value) },
            )
        }
        // All tests go in one untitled group of order 0; with no tests the group is empty, and
        // PreferencesViewModel drops empty groups.
        return listOf(IPreferenceProvider.PreferencesGroup(preferences = preferences))
    }

    private companion object {
        /**
         * Key of the Remote config choice; a missing stored value is read back as this key.
         */
        const val REMOTE_CONFIG = ""
    }
}
