/*
 * Pairs a linking token with a shortened invite link string.
 */
package com.draviria.android.feature.referfriend.impl.domain.model

data class Linkage(
    val linkingToken: String,
    val shortenedInviteLink: String,
)
