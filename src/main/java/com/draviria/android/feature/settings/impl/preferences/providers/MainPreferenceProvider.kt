/*
 * Builds the MAIN settings category from two groups: a permissions group whose three entries are
 * always present, and a debug group whose entries depend on the build type. The visibility flags
 * are computed once from BuildType when the provider is constructed. Each when is exhaustive, so
 * adding a BuildType value will not compile until every flag handles it. provide returns both
 * groups for MAIN and an empty list for every other category.
 */
package com.draviria.android.feature.settings.impl.preferences.providers

import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.feature.settings.impl.preferences.abTestsPreference
import com.draviria.android.feature.settings.impl.preferences.appPermissionsPreference
import com.draviria.android.feature.settings.impl.preferences.backgroundPreference
import com.draviria.android.feature.settings.impl.preferences.debugPreference
import com.draviria.android.feature.settings.impl.preferences.featureFlagsPreference
import com.draviria.android.feature.settings.impl.preferences.informationPreference
import com.draviria.android.feature.settings.impl.preferences.privacyPreference
import com.draviria.android.shared.utils.BuildType
import kotlinx.coroutines.CoroutineScope

class MainPreferenceProvider(buildType: BuildType) : IPreferenceProvider {

    /**
     * RELEASE hides this entry, while BETA and DEBUG show it; the feature-flag and A/B-test flags
     * below follow the same rule.
     */
    private val isInformationProvided = when (buildType) {
        BuildType.RELEASE -> false
        BuildType.BETA, BuildType.DEBUG -> true
    }

    private val isFeatureFlagsProvided = when (buildType) {
        BuildType.RELEASE -> false
        BuildType.BETA, BuildType.DEBUG -> true
    }

    private val isAbTestsProvided = when (buildType) {
        BuildType.RELEASE -> false
        BuildType.BETA, BuildType.DEBUG -> true
    }

    /**
     * Only DEBUG shows the debug entry. A BETA build therefore shows information, feature flags
     * and A/B tests, but not debug.
     */
    private val isDebugProvided = when (buildType) {
        BuildType.RELEASE -> false
        BuildType.BETA -> false
        BuildType.DEBUG -> true
    }

    override suspend fun provide(
        coroutineScope: CoroutineScope,
        category: PreferenceCategory
    ): List<IPreferenceProvider.PreferencesGroup> =
        when (category) {
            // The debug group is returned even when every entry is filtered out. A RELEASE build,
            // for example, gets the debug header with an empty preference list.
            PreferenceCategory.MAIN -> listOf(
                providePermissionsGroup(),
                provideDebugGroup()
            )
            else -> emptyList()
        }

    private fun providePermissionsGroup() = IPreferenceProvider.PreferencesGroup(
        R.string.mobile_core_settings_title_permissions,
        1,
        listOf(
            appPermissionsPreference(),
            backgroundPreference(),
            privacyPreference()
        )
    )

    private fun provideDebugGroup() = IPreferenceProvider.PreferencesGroup(
        R.string.mobile_settings_header_debug,
        preferences = listOfNotNull(
            if (isInformationProvided) informationPreference() else null,
            if (isFeatureFlagsProvided) featureFlagsPreference() else null,
            if (isAbTestsProvided) abTestsPreference() else null,
            if (isDebugProvided) debugPreference() else null,
        )
    )
}
