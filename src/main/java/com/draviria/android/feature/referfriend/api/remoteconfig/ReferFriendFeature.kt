/*
 * Describes the feature flag for the Refer a Friend entry in the Profile page, pairing a
 * preference key resource with the remote key is_profile_refer_a_friend_enabled and a readable
 * title.
 */
package com.draviria.android.feature.referfriend.api.remoteconfig

import com.draviria.android.feature.referfriend.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

/**
 * Refer a Friend in Profile page is enabled.
 */
object ReferFriendFeature : IRemoteFeature {

    override val preferencesId: Int
        get() = R.string.pref_key_feature_is_profile_refer_a_friend_enabled

    override val title: String
        get() = "Refer a Friend Enabled"

    override val configId: String
        get() = "is_profile_refer_a_friend_enabled"
}
