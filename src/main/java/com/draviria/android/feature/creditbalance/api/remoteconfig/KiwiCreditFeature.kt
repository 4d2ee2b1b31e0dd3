/*
 * Singleton remote feature flag, identified by a remote config key, with a display title and a
 * string-resource preference key.
 */
package com.draviria.android.feature.creditbalance.api.remoteconfig

import com.draviria.android.feature.creditbalance.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object KiwiCreditFeature : IRemoteFeature {
    override val title: String = "Example Credit"
    override val configId: String = "is_profile_credit_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_kiwi_credit
}
