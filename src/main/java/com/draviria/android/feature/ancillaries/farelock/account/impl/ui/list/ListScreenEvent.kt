/*
 * Lists the user actions on the fare lock list screen as a sealed set, so a when over it can be
 * exhaustive without an else branch.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLock
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockId

sealed interface ListScreenEvent {
    data object OnSwipeReload : ListScreenEvent
    data object OnTryAgainClick : ListScreenEvent
    data object OnLearnMoreClick : ListScreenEvent
    data object OnStartExploringClick : ListScreenEvent
    data object OnSignInClick : ListScreenEvent
    data object OnShowMoreActiveClick : ListScreenEvent
    data object OnShowMoreExpiredClick : ListScreenEvent

    /**
     * Booking carries the whole FareLock, while an expired item click carries only its FareLockId.
     */
    data class OnBookNowClick(val fareLock: FareLock) : ListScreenEvent

    data class OnExpiredFareLockClick(val fareLockId: FareLockId) :
        ListScreenEvent
}
