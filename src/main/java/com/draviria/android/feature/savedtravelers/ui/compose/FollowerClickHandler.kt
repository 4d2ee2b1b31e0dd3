/*
 * Adapts a click callback that takes a follower id so it accepts a whole Follower, passing on only
 * its id.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import com.draviria.android.feature.savedtravelers.api.model.Follower

internal class FollowerClickHandler(
    private val onFollowerClick: (followerId: String) -> Unit
) : (Follower) -> Unit {
    override fun invoke(follower: Follower) {
        onFollowerClick(follower.id)
    }
}
