/*
 * Renders the follower at a given index of a fixed list as a lazy list item, routing row clicks
 * through a remembered FollowerClickHandler.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.draviria.android.feature.savedtravelers.api.model.Follower

class FollowerItemContent(
    private val items: List<Follower>,
    private val onFollowerClick: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // An index outside the list throws an exception here.
        val follower = items[index]
        // Keyed on the callback, so a new handler is built only when the callback changes.
        val onClick = remember(onFollowerClick) { FollowerClickHandler(onFollowerClick) }
        FollowerItem(follower, onClick)
    }
}
