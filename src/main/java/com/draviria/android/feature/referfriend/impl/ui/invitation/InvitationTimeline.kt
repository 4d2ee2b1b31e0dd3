/*
 * Shows the refer-a-friend invitation steps as an Orbit timeline whose statuses depend on the
 * screen mode. InvitationTimeline picks one of two private resolvers, and each returns ordered
 * pairs of a step status and a localized text. The minimal eligible trip cost is formatted into
 * the promo step's text. One timeline item is emitted per pair, in list order, and nothing is
 * drawn in Loading mode.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.Timeline
import kiwi.orbit.compose.ui.controls.TimelineItem
import kiwi.orbit.compose.ui.controls.TimelineItemStatus

/**
 * minimalEligibleTripCost is inserted as-is as a format argument of the promo step string in both
 * resolvers.
 */
@Composable
fun InvitationTimeline(
    screenMode: InvitationScreenMode,
    minimalEligibleTripCost: String,
    modifier: Modifier = Modifier,
) {
    val items: List<Pair<TimelineItemStatus, String>> = when (screenMode) {
        InvitationScreenMode.SignedIn -> resolveSignedInTimelineItems(minimalEligibleTripCost)
        InvitationScreenMode.NotSignedIn -> resolveNotSignedInTimelineItems(minimalEligibleTripCost)
        // Returning here skips the Timeline call entirely, so no timeline is emitted while
        // loading, not even an empty one.
        InvitationScreenMode.Loading -> return
    }
    Timeline(modifier) {
        // List order is display order; each destructured pair supplies the item's status and its
        // text.
        items.forEach { (status, text) ->
            TimelineItem(status = status) {
                Text(text)
            }
        }
    }
}

/**
 * Marks the invitation and log-in steps as PastSuccess and the emails step as InProgress, leaving
 * promo and referring as Future.
 */
@Composable
private fun resolveSignedInTimelineItems(minimalEligibleTripCost: String): List<Pair<TimelineItemStatus, String>> =
    listOf(
        TimelineItemStatus.PastSuccess to
            stringResource(R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_you_received_invitation),
        TimelineItemStatus.PastSuccess to
            stringResource(R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_log_in_to_account),
        TimelineItemStatus.InProgress to
            stringResource(R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_you_and_your_friend_will_get_emails),
        TimelineItemStatus.Future to
            stringResource(
                R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_use_your_promo,
                minimalEligibleTripCost,
            ),
        TimelineItemStatus.Future to
            stringResource(R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_refer_your_friends),
    )

/**
 * Has the same five-step shape, but account creation is the InProgress step, so the emails step
 * stays Future.
 */
@Composable
private fun resolveNotSignedInTimelineItems(minimalEligibleTripCost: String): List<Pair<TimelineItemStatus, String>> =
    listOf(
        TimelineItemStatus.PastSuccess to
            stringResource(R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_you_received_invitation),
        TimelineItemStatus.InProgress to
            stringResource(
                R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_create_your_account,
            ),
        TimelineItemStatus.Future to
            stringResource(R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_you_and_your_friend_will_get_emails),
        TimelineItemStatus.Future to
            stringResource(
                R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_use_your_promo,
                minimalEligibleTripCost,
            ),
        TimelineItemStatus.Future to
            stringResource(R.string.mobile_mmb_refer_a_friend_invitation_timeline_item_refer_your_friends),
    )
