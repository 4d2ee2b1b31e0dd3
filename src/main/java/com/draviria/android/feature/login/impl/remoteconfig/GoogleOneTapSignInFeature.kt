/*
 * Declares one remotely switchable feature, one-tap Google sign-in, tying a remote config key to a
 * local preference key and a title.
 */
package com.draviria.android.feature.login.impl.remoteconfig

import com.draviria.android.feature.login.impl.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object GoogleOneTapSignInFeature : IRemoteFeature {
    override val title = "Google One Tap Login"
    override val configId = "lts_is_sign_in_with_google_one_tap_enabled"
    override val preferencesId = R.string.pref_key_feature_lts_google_one_tap_sign_in
}
