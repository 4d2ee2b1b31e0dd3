/*
 * Builds the root settings screen from an XML resource and adjusts it once in onCreate. The
 * permissions entry gets an intent to the system app-details page. Four group entries and the
 * Orbit demo entry are shown or hidden according to flags on Config.BUILD_TYPE, and the demo entry
 * opens OrbitDemoActivity on click. The options-menu callback sets the activity title.
 */
package com.draviria.android.preferences.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.draviria.android.orbit.activity.OrbitDemoActivity
import com.skypicker.main.R
import com.evtevia.skypicker.constant.Config
import timber.log.Timber

class RootPreferencesFragment : PreferenceFragmentCompat() {

    //region Lifecycle callbacks
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        Timber.d("onCreatePreferences()")
        setPreferencesFromResource(R.xml.preferences_root, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")
        // Has to precede the setup calls, since the superclass's onCreate runs
        // onCreatePreferences; before that, no preference can be found.
        super.onCreate(savedInstanceState)

        // Required for onPrepareOptionsMenu below to be called, which is where the title is set.
        setHasOptionsMenu(true)

        setupPermissionPreference()
        setupInformationPreferenceVisibility()
        setupFeatureFlagsPreferenceVisibility()
        setupAbTestsPreferenceVisibility()
        setupDebugPreferenceVisibility()
        setupOrbitDemoPreference()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs each time the options menu is prepared, not only once at creation.
        requireActivity().setTitle(R.string.mobile_profile_app_settings)
    }
    //endregion

    //region Initializers
    private fun setupPermissionPreference() {

        // Unlike the other setup methods, a missing permissions entry returns without logging.
        val preference = findPreference<Preference>(getString(R.string.pref_key_permissions)) ?: return

        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI is hard-coded rather than taken from the context, so the settings page
        // always targets that fixed package name.
        intent.data = Uri.parse("package:com.skypicker.main")

        // A preference whose click is not handled by a listener starts its intent when tapped,
        // which opens the system's application details screen.
        preference.intent = intent
    }

    private fun setupInformationPreferenceVisibility() {

        val preference = (findPreference<Preference>(
            resources.getString(R.string.group_key_information)
        ) ?: run {
            Timber.e("setupInformationPreferenceVisibility(): failed to find preference")
            return
        })

        // Each group's visibility depends only on its build-type flag; hiding a group also hides
        // its children.
        preference.isVisible = Config.BUILD_TYPE.isInformationSettingsVisible
    }

    private fun setupFeatureFlagsPreferenceVisibility() {

        val preference = (findPreference<Preference>(
            resources.getString(R.string.group_key_feature_flags)
        ) ?: run {
            Timber.e("setupFeatureFlagsPreferenceVisibility(): failed to find preference")
            return
        })

        preference.isVisible = Config.BUILD_TYPE.isFeatureFlagsSettingsVisible
    }

    private fun setupAbTestsPreferenceVisibility() {

        val preference = (findPreference<Preference>(
            resources.getString(R.string.group_key_ab_tests)
        ) ?: run {
            Timber.e("setupAbTestsPreferenceVisibility(): failed to find preference")
            return
        })

        preference.isVisible = Config.BUILD_TYPE.isAbTestsSettingsVisible
    }

    private fun setupDebugPreferenceVisibility() {

        val preference = (findPreference<Preference>(
            resources.getString(R.string.group_key_debug)
        ) ?: run {
            Timber.e("setupDebugPreferenceVisibility(): failed to find preference")
            return
        })

        preference.isVisible = Config.BUILD_TYPE.isDebugSettingsVisible
    }

    private fun setupOrbitDemoPreference() {

        val preference = (findPreference<Preference>(
            resources.getString(R.string.pref_key_orbit_demo)
        ) ?: run {
            Timber.e("setupOrbitDemoPreference(): failed to find preference")
            return
        })

        // The listener below is attached whether or not the entry ends up visible.
        preference.isVisible = Config.BUILD_TYPE.isOrbitDemoVisible

        preference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {

            override fun onPreferenceClick(p: Preference): Boolean {
                startActivity(Intent(context, OrbitDemoActivity::class.java))
                // Returning true marks the click as handled.
                return true
            }
        }
    }
    //endregion
}
