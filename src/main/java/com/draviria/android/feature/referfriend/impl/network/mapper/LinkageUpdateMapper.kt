/*
 * Turns the linkage from an update-linkage mutation response into the domain Linkage, returning
 * null and logging an error when either the linking token or the shortened invite link is missing.
 */
package com.draviria.android.feature.referfriend.impl.network.mapper

import com.draviria.android.feature.referfriend.impl.domain.model.Linkage
import com.draviria.android.feature.referfriend.impl.network.plexus.UpdateReferFriendLinkageMutation
import timber.log.Timber

class LinkageUpdateMapper {

    fun toLinkage(linkage: UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage.Linkage): Linkage? = linkage.run {
        // The token is checked first, so when both are null only its error is logged.
        val mappedLinkingToken = linkingToken ?: return null.also {
            Timber.e("toLinkage(): linkage.linkingToken is null")
        }
        val mappedShortenedInviterLink = shortenedInviteLink ?: return null.also {
            Timber.e("toLinkage(): linkage.shortenedInviteLink is null")
        }

        Linkage(mappedLinkingToken, mappedShortenedInviterLink)
    }
}
