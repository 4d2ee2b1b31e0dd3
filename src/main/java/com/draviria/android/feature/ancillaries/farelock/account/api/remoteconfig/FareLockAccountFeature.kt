/*
 * Remote-config feature descriptor for the fare-lock account feature, giving its display title,
 * remote config key and the string resource that names its local preference.
 */
package com.draviria.android.feature.ancillaries.farelock.account.api.remoteconfig

import com.draviria.android.feature.ancillaries.farelock.account.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object FareLockAccountFeature : IRemoteFeature {

    override val title = "Fare Lock Account"
    override val configId = "lts_fare_lock_account"
    override val preferencesId = R.string.pref_key_feature_lts_fare_lock_account
}
