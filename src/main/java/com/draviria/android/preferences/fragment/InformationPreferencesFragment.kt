/*
 * Shows diagnostic values as preference summaries loaded from an XML resource: version name and
 * code, visitor id, messaging token, two sets of attribution properties, and feature-flag and
 * A/B-test configuration. onCreate lets the superclass inflate the resource, then runs one setup
 * method per entry. Each setup method looks its preference up by a key string from resources,
 * fills in the summary from an injected helper and attaches a shared listener that copies the
 * summary to the clipboard on click. A missing preference is logged and skipped, so the other
 * entries are still set up.
 */
package com.draviria.android.preferences.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.tracking.bookingAttributionProperties
import com.draviria.android.feature.attribution.api.domain.tracking.generalAttributionProperties
import com.skypicker.main.R
import com.evtevia.skypicker.helper.ToastHelper
import org.koin.android.ext.android.inject
import timber.log.Timber

class InformationPreferencesFragment : PreferenceFragmentCompat() {

    /**
     * Every dependency is resolved lazily through Koin, so each is fetched on first use: during
     * onCreate's setup calls or, for the clipboard, on the first click.
     */
    private val resourcesHelper: ResourcesHelper by inject()

    private val featureConfig: FeatureConfig by inject()
    private val abTestConfig: AbTestConfig by inject()

    private val clipboardManager: ClipboardManager by inject()

    private val deviceHelper: DeviceHelper by inject()
    private val preferencesHelper: PreferencesHelper by inject()

    private val attributionEngine: IAttributionEngine by inject()

    //region Lifecycle callbacks
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        Timber.d("onCreatePreferences()")
        // The superclass calls this from its onCreate, and this inflation is what lets
        // findPreference return the entries used by the setup methods.
        setPreferencesFromResource(R.xml.preferences_information, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")
        // Must run before the setup calls, because the superclass's onCreate is where
        // onCreatePreferences inflates the hierarchy; without it every findPreference below
        // returns null and each setup only logs an error.
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        setupVersionNamePreference()
        setupVersionCodePreference()
        setupVisitorIdPreference()
        setupFcmTokenPreference()
        setupGeneralAttributionPropertiesPreference()
        setupBookingAttributionPropertiesPreference()
        setupFeatureFlagsConfigurationPreference()
        setupAbTestsConfigurationPreference()
    }
    //endregion

    //region Initializers
    private fun setupVersionNamePreference() {

        // The elvis with run logs and returns from the whole method, not just the lambda, when the
        // key is absent from the inflated XML; every setup method below uses the same pattern.
        val preference = (findPreference<Preference>(
            resourcesHelper.getString(R.string.info_key_information_version_name)
        ) ?: run {
            Timber.e("setupVersionNamePreference(): failed to find preference")
            return
        })

        preference.summary = deviceHelper.getVersionName()

        setupClipboardCopyPreferenceListeners(preference)
    }

    private fun setupVersionCodePreference() {

        val preference = (findPreference<Preference>(
            resourcesHelper.getString(R.string.info_key_information_version_code)
        ) ?: run {
            Timber.e("setupVersionCodePreference(): failed to find preference")
            return
        })

        preference.summary = deviceHelper.getVersionCode().toString()

        setupClipboardCopyPreferenceListeners(preference)
    }

    private fun setupVisitorIdPreference() {

        val preference = (findPreference<Preference>(
            resourcesHelper.getString(R.string.info_key_information_visitor_id)
        ) ?: run {
            Timber.e("setupVisitorIdPreference(): failed to find preference")
            return
        })

        preference.summary = preferencesHelper.visitorId

        setupClipboardCopyPreferenceListeners(preference)
    }

    private fun setupFcmTokenPreference() {

        val preference = (findPreference<Preference>(
            resourcesHelper.getString(R.string.info_key_information_fcm_token)
        ) ?: run {
            Timber.e("setupFcmTokenPreference(): failed to find preference")
            return
        })

        // Shows the token field of the stored messaging token; the summary is set once here and
        // nothing on this screen refreshes it afterwards.
        preference.summary = preferencesHelper.messagingToken.token

        setupClipboardCopyPreferenceListeners(preference)
    }

    private fun setupGeneralAttributionPropertiesPreference() {

        val preference = (findPreference<Preference>(
            resourcesHelper.getString(R.string.info_key_information_general_attribution_properties)
        ) ?: run {
            Timber.e("setupGeneralAttributionPropertiesPreference(): failed to find preference")
            return
        })

        // formatDataClassInstance strips the class name and outer parentheses from toString and
        // puts each ', '-separated part on its own line. For example, a toString of Props(a=1,
        // b=x) becomes a=1 and b=x on two lines. A value that itself contains ', ' is split as
        // well. Text not in that form only gets the replacements that match.
        preference.summary = formatDataClassInstance(attributionEngine.generalAttributionProperties)

        setupClipboardCopyPreferenceListeners(preference)
    }

    private fun setupBookingAttributionPropertiesPreference() {

        val preference = (findPreference<Preference>(
            resourcesHelper.getString(R.string.info_key_information_booking_attribution_properties)
        ) ?: run {
            Timber.e("setupBookingAttributionPropertiesPreference(): failed to find preference")
            return
        })

        preference.summary = formatDataClassInstance(attributionEngine.bookingAttributionProperties)

        setupClipboardCopyPreferenceListeners(preference)
    }

    private fun setupFeatureFlagsConfigurationPreference() {

        val preference = (findPreference<Preference>(
            resourcesHelper.getString(R.string.info_key_information_feature_flags_configuration)
        ) ?: run {
            Timber.e("setupFeatureFlagsConfigurationPreference(): failed to find preference")
            return
        })

        // The configuration text is shown exactly as toEventAttribute returns it, with no
        // reformatting.
        preference.summary = featureConfig.toEventAttribute()

        setupClipboardCopyPreferenceListeners(preference)
    }

    private fun setupAbTestsConfigurationPreference() {

        val preference = (findPreference<Preference>(
            resourcesHelper.getString(R.string.info_key_information_ab_tests_configuration)
        ) ?: run {
            Timber.e("setupAbTestsConfigurationPreference(): failed to find preference")
            return
        })

        preference.summary = abTestConfig.toEventAttribute()

        setupClipboardCopyPreferenceListeners(preference)
    }
    //endregion

    //region Listeners
    private fun setupClipboardCopyPreferenceListeners(preference: Preference) {

        // Replaces any click listener set earlier. The listener reads title and summary from the
        // captured preference at click time, so it copies whatever summary is shown at that
        // moment.
        preference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {

            override fun onPreferenceClick(p: Preference): Boolean {
                Timber.d("${preference.title}: onClick()")

                // The title becomes the clip's label and the summary becomes its text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(preference.title, preference.summary))
                ToastHelper.regular("Copied to clipboard.", 0)
                // Returning true marks the click as handled, so the preference does not go on to
                // launch any attached intent.
                return true
            }
        }
    }
    //endregion

    //region Data class
    private fun formatDataClassInstance(instance: Any) =
        instance.toString().removePrefix("${instance.javaClass.simpleName}(").removeSuffix(")").replace(", ", "\n")
    //endregion
}
