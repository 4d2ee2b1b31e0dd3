/*
 * Renders a vertical list of referred friends: registered friends appear as referral progress
 * cards, and done or inviter friends appear as promo code cards. The number of visible entries is
 * kept in remembered state, and a show-more button raises it to the full list size. The toast host
 * and the copy and find-trip callbacks are passed to each promo code card.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend.controls

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.referfriend.impl.domain.model.Friend

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState

import kotlinx.collections.immutable.ImmutableList

@Composable
fun PromoCodeList(
    friends: ImmutableList<Friend>,
    toastHostState: ToastHostState,
    onFindTripClicked: () -> Unit,
    onCopyPromoCodeClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // An empty list returns before any state or layout is created, so nothing is drawn, not even
    // the surface or the button.
    if (friends.isEmpty()) {
        return
    }

    // At most three items are shown until "show more" is clicked
    val showItems = remember { mutableIntStateOf(if (friends.size <= 3) friends.size else 3) }

    // The test tag is applied to the surface, while the caller's modifier is applied to the inner
    // column.
    Surface(modifier = Modifier.testTag("promo_code_list")) {
        Column(
            modifier = modifier
                .background(OrbitTheme.colors.surface.subtle),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // minOf keeps subList in bounds if the remembered count exceeds the list size. For
            // example, a count of 3 with 2 friends takes indices 0 and 1 instead of throwing.
            friends.subList(0, minOf(showItems.intValue, friends.size)).forEach { friend ->
                when (friend.status) {
                    Friend.Status.Registered -> {
                        ReferralProgressCard(friend.nickname)
                    }

                    Friend.Status.Done, Friend.Status.Inviter -> {
                        val promoCode = friend.promoCode
                        // A done or inviter friend without a promo code renders nothing, so fewer
                        // cards than the visible count can appear.
                        if (promoCode != null)
                            PromoCodeCard(
                                promoCode.expiration,
                                promoCode.code,
                                promoCode.amount,
                                friend.nickname,
                                friend.status,
                                toastHostState,
                                onCopyPromoCodeClick,
                                onFindTripClicked,
                            )
                    }

                    else -> Unit
                }

            }

            // With 5 friends the count starts at 3, so the button shows. Clicking sets the count
            // to 5, which hides the button. With 3 or fewer friends the button never appears.
            if (friends.size > showItems.intValue) {
                ShowMoreButton(onClick = { showItems.intValue = friends.size })
            }
        }
    }
}

@SuppressLint("ComponentColorsAPIUsage")
@Composable
private fun ShowMoreButton(onClick: () -> Unit) {
    ButtonLinkPrimary(
        onClick = onClick,
        modifier = Modifier
            .background(OrbitTheme.colors.surface.main)
            .fillMaxWidth(),
    ) {
        Text(text = "Show more")
    }
}
