/*
 * Declares the remote switch for co-traveller invitations, with a readable title, a remote-config
 * id and a local preference key.
 */
package com.draviria.android.feature.savedtravelers.api.remoteconfig

import com.draviria.android.feature.savedtravelers.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

/**
 * Inviting other people to share their traveller details.
 */
object CoTravelerInvitationFeature : IRemoteFeature {
    override val title: String = "Co-traveler invitation"
    override val configId: String = "is_co_traveler_invitation_enabled"
    /**
     * The preference key is a string resource id, not the key text itself.
     */
    override val preferencesId: Int = R.string.pref_key_feature_is_co_traveler_invitation_enabled
}
