package com.draviria.android.feature.referfriend.impl.ui.invitation

/**
 * How the invitation screen shows: while the sign-in state is not known yet, or for a signed-in or a
 * signed-out user.
 */
enum class InvitationScreenMode {
    Loading,
    SignedIn,
    NotSignedIn,
}
