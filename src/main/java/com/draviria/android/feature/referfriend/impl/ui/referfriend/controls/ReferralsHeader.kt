/*
 * Renders the header of a referral overview screen from a ReferFriendsConnection. The public
 * composable unpacks the connection into plain counts, an optional minimum booking value and an
 * immutable friend list, then passes them to a private overload. That overload stacks three count
 * banners for promo codes, pending referrals and completed referrals inside a Surface. Below the
 * banners it shows either a note built from the minimum booking value, when there are friends, or
 * a PromoBanner when the friend list is empty.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.domain.model.Friend
import com.draviria.android.feature.referfriend.impl.domain.model.ReferFriendsConnection
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.formatWithoutConversion
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Converts friends with toImmutableList so the private overload receives an ImmutableList, a type
 * the Compose compiler treats as stable when deciding whether to skip recomposition.
 */
@Composable
fun ReferralsHeader(
    referFriendsConnection: ReferFriendsConnection,
    modifier: Modifier = Modifier
) {
    ReferralsHeader(
        modifier = modifier,
        completedReferrals = referFriendsConnection.completedInvitees,
        pendingReferrals = referFriendsConnection.pendingInvitees,
        promoCodes = referFriendsConnection.validPromoCodes,
        minimumBookingValue = referFriendsConnection.promoValues.minimumBookingValue,
        friends = referFriendsConnection.friends.toImmutableList()
    )
}

@Composable
private fun ReferralsHeader(
    completedReferrals: Int,
    pendingReferrals: Int,
    promoCodes: Int,
    minimumBookingValue: Money?,
    friends: ImmutableList<Friend>,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied to the inner Column, not the Surface. Padding or sizing
    // passed in therefore acts inside the surface, while the Surface itself only carries the
    // "referrals_header" tag.
    Surface(
        modifier = Modifier.testTag("referrals_header"),
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            NotificationBanner(
                promoCodes,
                stringResource(R.string.mobile_mmb_refer_a_friend_overview_promo_codes),
                modifier = Modifier.testTag("promo_codes"),
            )
            NotificationBanner(
                pendingReferrals,
                stringResource(R.string.mobile_mmb_refer_a_friend_overview_pending_referrals),
                modifier = Modifier.testTag("pending_referrals"),
            )
            NotificationBanner(
                completedReferrals,
                stringResource(R.string.mobile_mmb_refer_a_friend_overview_completed_referrals),
                modifier = Modifier.testTag("completed_referrals_codes"),
            )
            // A list with one or more friends shows the note, and an empty list shows the promo
            // banner instead. When minimumBookingValue is null, orEmpty turns the missing value
            // into an empty string, so the note's description is still formatted.
            if (friends.isNotEmpty()) {
                Note(
                    minimumBookingValue?.formatWithoutConversion(true).orEmpty(),
                    modifier = Modifier.padding(top = 24.dp),
                )
            } else {
                PromoBanner(
                    modifier = Modifier.padding(top = 24.dp, bottom = 32.dp),
                )
            }
        }
    }
}

/**
 * Shows a fixed title over a description whose string resource takes the given value as its format
 * argument.
 */
@Composable
private fun Note(value: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.testTag("note"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.mobile_mmb_refer_a_friend_overview_available_promo_codes_title),
            modifier = Modifier.testTag("notification_banner_text"),
            style = OrbitTheme.typography.title3
        )
        Text(
            stringResource(
                R.string.mobile_mmb_refer_a_friend_overview_available_promo_codes_description,
                value
            ),
            modifier = Modifier.testTag("notification_banner_value"),
        )
    }
}

/**
 * Draws one rounded, subtly tinted row with the label on the left and the count on the right.
 */
@Composable
private fun NotificationBanner(count: Int, description: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = OrbitTheme.colors.surface.subtle,
                shape = OrbitTheme.shapes.small
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the description take all the width the count does not use, so the count
        // stays at the end of the row even when the label wraps.
        Text(
            description,
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            style = OrbitTheme.typography.bodySmallMedium
        )
        // The count is printed with toString, so 3 shows as "3". Every banner uses the same tag
        // here, so tests tell the banners apart by the tag the caller puts on the row.
        Text(
            text = count.toString(),
            modifier = Modifier
                .padding(8.dp)
                .testTag("referals_value"),
            style = OrbitTheme.typography.bodyNormalMedium
        )
    }
}
