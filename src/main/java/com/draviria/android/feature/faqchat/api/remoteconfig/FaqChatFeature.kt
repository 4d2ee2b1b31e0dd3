/*
 * Describes the FAQ chat feature switch through IRemoteFeature, giving a display title, a remote
 * config key and a string resource used as the preference key.
 */
package com.draviria.android.feature.faqchat.api.remoteconfig

import com.draviria.android.feature.faqchat.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object FaqChatFeature : IRemoteFeature {

    override val title: String
        get() = "FAQ-Chat Bot"

    override val configId: String
        get() = "is_profile_faqchat_enabled"

    override val preferencesId: Int
        get() = R.string.pref_key_feature_is_profile_faqchat_enabled
}
