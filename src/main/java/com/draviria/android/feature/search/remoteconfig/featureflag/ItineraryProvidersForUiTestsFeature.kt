/*
 * Declares a remote feature flag as a singleton that pairs a display title, a remote config id and
 * a string resource used as its preferences key.
 */
package com.draviria.android.feature.search.remoteconfig.featureflag

import com.draviria.android.feature.search.remoteconfig.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object ItineraryProvidersForUiTestsFeature : IRemoteFeature {
    override val title: String = "Itinerary Providers For UI Tests Enabled"
    override val configId: String = "is_itinerary_providers_for_ui_tests_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_itinerary_providers_for_ui_tests
}
