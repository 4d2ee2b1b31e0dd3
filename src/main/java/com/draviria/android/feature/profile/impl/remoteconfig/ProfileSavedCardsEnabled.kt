/*
 * Describes the saved-cards remote feature flag for the profile: a display title, its remote
 * config id and the resource id of its preference key.
 */
package com.draviria.android.feature.profile.impl.remoteconfig

import com.draviria.android.feature.profile.impl.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object ProfileSavedCardsEnabled : IRemoteFeature {

    override val title = "Profile saved cards enabled"
    override val configId = "profile_saved_cards_enabled"
    override val preferencesId = R.string.pref_key_feature_profile_saved_cards_enabled
}
