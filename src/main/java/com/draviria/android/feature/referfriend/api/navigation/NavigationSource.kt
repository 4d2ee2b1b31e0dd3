package com.draviria.android.feature.referfriend.api.navigation

import kotlinx.serialization.Serializable

/**
 * Where the refer-a-friend screen was opened from.
 */
@Serializable
enum class NavigationSource {
    Profile,
    ProfileBanner,
    Invitation,
}
