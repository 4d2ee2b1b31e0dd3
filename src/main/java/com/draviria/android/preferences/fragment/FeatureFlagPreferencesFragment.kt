/*
 * Builds a screen in code with one list preference per Feature, each offering every
 * FeaturePreference option. Option titles are shown as labels and option names kept as values. The
 * saved choice sets the summary, and a change listener keeps it current.
 */
package com.draviria.android.preferences.fragment

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.draviria.android.core.helper.FeatureConfig.Feature
import com.draviria.android.core.helper.FeatureConfig.FeaturePreference
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.android.ext.android.getKoin
import timber.log.Timber

class FeatureFlagPreferencesFragment : PreferenceFragmentCompat() {

    private val resourcesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ResourcesHelper>() }
    private val preferencesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<PreferencesHelper>() }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        Timber.d("onCreatePreferences()")

        // Labels and values come from one map, so their order matches. Two options with the same
        // title collapse into one entry holding the later name.
        val preferences = FeaturePreference.values()
            .map { it.title to it.name }
            .toMap()

        val screen = preferenceManager.createPreferenceScreen(requireContext())

        Feature.values().forEach { feature ->
            val featurePreference = ListPreference(requireContext()).apply {
                title = feature.title
                key = resourcesHelper.getString(feature.preferencesId)
                entries = preferences.keys.toTypedArray()
                entryValues = preferences.values.toTypedArray()
                val savedPreference = preferencesHelper.getFeaturePreference(feature.preferencesId)
                // With no saved preference the first option is selected, so the lookup below finds
                // index 0 and the summary shows the first title. Otherwise the saved option's name
                // gives the index.
                if (savedPreference == null) {
                    setValueIndex(0)
                }
                val selectedIndex = findIndexOfValue(savedPreference?.name ?: value)
                summary = entries[selectedIndex]
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                    val index = findIndexOfValue(newValue.toString())
                    summary = entries[index]
                    return@OnPreferenceChangeListener true
                }
            }
            screen.addPreference(featurePreference)
        }

        preferenceScreen = screen
    }
}
