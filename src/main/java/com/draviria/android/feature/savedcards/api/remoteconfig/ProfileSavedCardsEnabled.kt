/*
 * Declares a remote-config feature flag with a display title, a remote config key and a local
 * preference key resource.
 */
package com.draviria.android.feature.savedcards.api.remoteconfig

import com.draviria.android.feature.savedcards.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object ProfileSavedCardsEnabled : IRemoteFeature {
    override val title: String = "Profile saved cards enabled"
    override val configId: String = "profile_saved_cards_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_profile_saved_cards_enabled
}
