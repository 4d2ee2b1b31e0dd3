package com.draviria.android.feature.savedtravelers.api

/**
 * What an invitation link's token turned out to be.
 */
sealed interface InviteTokenInfoResult {
    /** A valid invitation from [name] (when known). */
    data class Success(val token: String, val name: String?) : InviteTokenInfoResult
    /** The link is the user's own invitation. */
    data object UserSelfInvitationError : InviteTokenInfoResult
    data object ExpiredToken : InviteTokenInfoResult
    data object GeneralError : InviteTokenInfoResult
    data object ConnectionError : InviteTokenInfoResult
}
