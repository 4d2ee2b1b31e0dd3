/*
 * Shows a card with a referred person's progress. It has a heading and a two-step timeline. The
 * one input, name, is passed as a format argument to all three string resources. The step statuses
 * are fixed, so every call shows the same two stages.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.referfriend.impl.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.Timeline
import kiwi.orbit.compose.ui.controls.TimelineItem
import kiwi.orbit.compose.ui.controls.TimelineItemStatus

/**
 * The function is stateless. On each recomposition it rebuilds all its text from name. The
 * caller's modifier goes only to the outer Surface. The inner layout starts a new Modifier, so the
 * caller's modifiers never reach it.
 */
@Composable
fun ReferralProgressCard(
    name: String,
    modifier: Modifier = Modifier
) {
    // The test tag is added after the caller's modifier chain, so UI tests can find this card by
    // that tag.
    Surface(
        modifier = modifier.testTag("referral_progress_card")
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The suffix is joined after the formatted resource, outside any translation. It
            // always appears after the heading, whatever the locale.
            Text(
                text = stringResource(
                    R.string.mobile_mmb_refer_a_friend_progress_card_heading,
                    name
                ) + " \uD83D\uDCA1",
                style = OrbitTheme.typography.title4
            )
            Timeline(
                modifier = Modifier.padding(top = 16.dp)
            ) {
                // The first step is always shown as PastSuccess. No parameter changes it.
                TimelineItem(
                    status = TimelineItemStatus.PastSuccess
                ) {
                    Text(
                        text = stringResource(
                            R.string.mobile_mmb_refer_a_friend_progress_card_account_created,
                            name
                        )
                    )
                }
                // The second step is always InProgress. This card never shows a completed booking.
                TimelineItem(
                    status = TimelineItemStatus.InProgress
                ) {
                    Text(
                        text = stringResource(
                            R.string.mobile_mmb_refer_a_friend_progress_card_not_booked_yet,
                            name
                        )
                    )
                }
            }
        }
    }
}
