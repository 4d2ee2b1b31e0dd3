/*
 * Builds a screen in code with one list preference per A/B test from the config, so a variant can
 * be picked per test or left to remote config. The stored choice preselects each list and its
 * summary, and a change listener keeps the summary in step with new picks.
 */
package com.draviria.android.preferences.fragment

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.draviria.android.architecture.abtest.AbTest
import com.draviria.android.architecture.abtest.AbVariant
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.android.ext.android.getKoin
import timber.log.Timber

class AbTestsPreferencesFragment : PreferenceFragmentCompat() {

    private val resourcesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ResourcesHelper>() }
    private val preferencesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<PreferencesHelper>() }
    private val abTestConfig by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AbTestConfig>() }

    companion object {
        private const val REMOTE_ENTRY = "Remote Config"
        private const val REMOTE_VALUE = ""
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        Timber.d("onCreatePreferences()")
        val screen = preferenceManager.createPreferenceScreen(requireContext())

        abTestConfig.getAllAbTests()
            .map { getPreference(it) }
            .forEach { screen.addPreference(it) }

        preferenceScreen = screen
    }

    private fun getEntries(
        variants: List<AbVariant>,
        remote: String
    ): Array<String> {

        // Labels and values are built from the same variants with one extra item appended, so
        // their indexes line up. For example, variants A and B give labels A, B, Remote Config and
        // values A, B, REMOTE_VALUE.
        val entries = variants.map { it.firebaseValue } + remote
        return entries.toTypedArray()
    }

    private fun getPreference(abTest: AbTest<*>): ListPreference {
        return ListPreference(requireContext()).apply {
            key = resourcesHelper.getString(abTest.preferencesId)
            title = abTest.title
            entries = getEntries(abTest.variants, REMOTE_ENTRY)
            entryValues = getEntries(abTest.variants, REMOTE_VALUE)
            // With nothing stored, the value falls back to REMOTE_VALUE and the summary to the
            // Remote Config label. Otherwise both show the stored variant value, which doubles as
            // its label.
            value = getSelectedValue(abTest, REMOTE_VALUE)
            summary = getSelectedValue(abTest, REMOTE_ENTRY)
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                val selectedIndex = findIndexOfValue(newValue.toString())
                summary = entries[selectedIndex]
                return@OnPreferenceChangeListener true
            }
        }
    }

    private fun getSelectedValue(abTest: AbTest<*>, remote: String): String {
        val selected = preferencesHelper.getString(abTest.preferencesId)
        return if (selected.isNullOrEmpty()) remote else selected
    }
}
