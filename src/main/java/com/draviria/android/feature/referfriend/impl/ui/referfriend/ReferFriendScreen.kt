package com.draviria.android.feature.referfriend.impl.ui.referfriend

import com.draviria.android.feature.sharing.ui.Sharing

// Shares the URL carried by a ShareUrl navigation action.
private suspend fun Sharing.shareNavigationUrl(action: ReferFriendViewModel.NavigationAction) {
    // Callers must pass only ShareUrl; any other action throws ClassCastException.
    shareUrl((action as ReferFriendViewModel.NavigationAction.ShareUrl).url)
}
