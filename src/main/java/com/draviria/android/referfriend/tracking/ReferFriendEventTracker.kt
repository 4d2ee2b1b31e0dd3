/*
 * Reports refer-a-friend screen actions as analytics events: each method builds one event model
 * and hands it straight to the injected BaseEventHelper, keeping no state between calls.
 */
package com.draviria.android.referfriend.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.AppReferAFriendContactListDisplayed
import com.evtevia.skypicker.logging.event.model.AppReferAFriendDisplayed
import com.evtevia.skypicker.logging.event.model.AppReferAFriendFaqDisplayed
import com.evtevia.skypicker.logging.event.model.AppReferAFriendInvitationListDisplayed
import com.evtevia.skypicker.logging.event.model.AppReferAFriendInvitationListSeeMoreTapped
import com.evtevia.skypicker.logging.event.model.AppReferAFriendInvitationSent

class ReferFriendEventTracker(
    private val eventHelper: BaseEventHelper
) {

    fun onReferFriendDisplayed() = eventHelper.sendEvent(AppReferAFriendDisplayed())

    fun onFaqDisplayed() = eventHelper.sendEvent(AppReferAFriendFaqDisplayed())

    fun onContactListDisplayed() = eventHelper.sendEvent(AppReferAFriendContactListDisplayed())

    fun onSeeMoreClick() = eventHelper.sendEvent(AppReferAFriendInvitationListSeeMoreTapped())

    /**
     * The count is passed into the event unchanged, with no range check, so zero or negative
     * values go through as given.
     */
    fun onInvitationsListDisplayed(displayedInvitationsCount: Int) =
        eventHelper.sendEvent(AppReferAFriendInvitationListDisplayed(displayedInvitationsCount))

    /**
     * A null channel or contactNumbers is forwarded as null rather than replaced by a default.
     */
    fun onInvitationSent(
        channel: String?,
        contactNumbers: List<String>?,
        totalInvitationsCount: Int
    ) = eventHelper.sendEvent(
        AppReferAFriendInvitationSent(
            channel,
            contactNumbers,
            totalInvitationsCount
        )
    )
}
