/*
 * Supplies the INFORMATION settings category with one untitled group of read-only rows: app
 * version name and code, visitor id, Firebase installation id and auth token, general and booking
 * attribution properties, and feature-flag and A/B-test configuration snapshots. provide checks
 * the category first, and only then does providePreferences gather every value. Each value is
 * wrapped in an InfoPreference, which pairs a string resource title with the value shown as a
 * copyable summary.
 */
package com.draviria.android.feature.settings.impl.preferences.providers

import com.google.firebase.installations.FirebaseInstallations
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.tracking.bookingAttributionProperties
import com.draviria.android.feature.attribution.api.domain.tracking.generalAttributionProperties
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.utils.AppVersion
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class InformationPreferenceProvider(
    private val appInstanceRepository: IAppInstanceRepository,
    private val attributionEngine: IAttributionEngine,
    private val featureConfig: FeatureConfig,
    private val abTestConfig: AbTestConfig,
    private val appVersion: AppVersion,
) : IPreferenceProvider {

    override suspend fun provide(
        coroutineScope: CoroutineScope,
        category: PreferenceCategory
    ): List<IPreferenceProvider.PreferencesGroup> =
        if (category == PreferenceCategory.INFORMATION) {
            // The group header is null, so the rows appear without a title; any other category
            // gets an empty list, so this provider adds nothing outside INFORMATION.
            listOf(IPreferenceProvider.PreferencesGroup(null, preferences = providePreferences()))
        } else emptyList()

    /**
     * Values are fetched one after another in list order, and each Firebase await suspends until
     * its task completes. If a Firebase task fails, await throws, the exception leaves provide,
     * and no rows are returned.
     */
    private suspend fun providePreferences() = listOf(
        InfoPreference(
            title = R.string.mobile_settings_information_version_name,
            value = appVersion.name
        ),
        InfoPreference(
            title = R.string.mobile_settings_information_version_code,
            value = appVersion.code.toString()
        ),
        InfoPreference(
            title = R.string.mobile_settings_information_visitor_id,
            value = appInstanceRepository.getVisitorId()
        ),
        InfoPreference(
            title = R.string.mobile_settings_information_firebase_instance_id,
            value = FirebaseInstallations.getInstance().id.await()
        ),
        InfoPreference(
            title = R.string.mobile_settings_information_firebase_auth_token,
            value = FirebaseInstallations.getInstance().getToken(false).await().token
        ),
        InfoPreference(
            title = R.string.mobile_settings_information_general_attribution_properties,
            value = attributionEngine.generalAttributionProperties.toString()
        ),
        InfoPreference(
            title = R.string.mobile_settings_information_booking_attribution_properties,
            value = attributionEngine.bookingAttributionProperties.toString()
        ),
        InfoPreference(
            title = R.string.mobile_settings_information_feature_flags_configuration,
            value = featureConfig.toEventAttribute()
        ),
        InfoPreference(
            title = R.string.mobile_settings_information_ab_tests_configuration,
            value = abTestConfig.toEventAttribute()
        )
    )

    /**
     * The title is a string resource id resolved later through StringValue, while the value is
     * shown as literal text.
     */
    class InfoPreference(title: Int, private val value: String?) : IPreference {
        override val title: StringValue = StringValue.SimpleString(title)
        // A null value, such as a visitor id the repository could not supply, yields a null
        // summary, so the row shows only its title.
        override val summary: StringValue?
            get() = value?.let { StringValue.LiteralString(it) }
        override val isSummaryCopyable: Boolean
            get() = true
    }
}
