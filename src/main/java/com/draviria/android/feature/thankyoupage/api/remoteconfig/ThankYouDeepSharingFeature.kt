/*
 * Registers the Thank You page deep sharing flag as a remote feature, tying its remote config key
 * to a preferences string resource key.
 */
package com.draviria.android.feature.thankyoupage.api.remoteconfig

import com.draviria.android.feature.thankyoupage.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object ThankYouDeepSharingFeature : IRemoteFeature {
    override val title: String = "Thank You page deep sharing"
    override val configId: String = "is_thank_you_deep_sharing_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_is_thank_you_deep_sharing_enabled
}
