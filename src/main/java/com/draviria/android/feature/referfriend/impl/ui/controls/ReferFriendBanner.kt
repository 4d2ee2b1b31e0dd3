/*
 * Shows a tappable refer-a-friend card whose state comes from a Koin-provided
 * ReferFriendBannerViewModel. ReferFriendBanner collects the view model's promo values and
 * first-call flag as lifecycle-aware state. It reveals the card with a vertical animation only
 * when the view model is enabled and that flag is true. ReferFriendBannerContent lays out an
 * illustration, an uppercase title, a body text and a chevron, and passes the caller's click
 * handler to the card. resolveBannerText picks the body text from the inviter amount in the promo
 * values.
 */
package com.draviria.android.feature.referfriend.impl.ui.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.domain.model.PromoValues
import com.draviria.android.shared.money.ui.formatWithoutConversion
import com.draviria.android.shared.ui.compose.controls.VerticalAnimatedVisibility
import java.util.Locale
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel

@Composable
fun ReferFriendBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewModel: ReferFriendBannerViewModel = koinViewModel()
    // Collection follows the lifecycle, so updates are not gathered while the host lifecycle is
    // below the started state.
    val promoValues by viewModel.promoValues.collectAsStateWithLifecycle()
    val isAfterFirstCall by viewModel.isAfterFirstCall.collectAsStateWithLifecycle()

    // isEnabled is a plain property read during composition, while isAfterFirstCall is observed
    // state; both must be true for the card to appear.
    VerticalAnimatedVisibility(
        visible = viewModel.isEnabled && isAfterFirstCall
    ) {
        ReferFriendBannerContent(
            values = promoValues,
            onClick = onClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun ReferFriendBannerContent(
    values: PromoValues?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SurfaceCard(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 2.dp)
            .testTag("refer_friend_banner"),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.illustration_gift_and_tickets),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.mobile_core_profile_refer_a_friend_tile_title)
                        .uppercase(Locale.ROOT),
                    modifier = Modifier.testTag("refer_friend_banner_title"),
                    color = OrbitTheme.colors.warning.normal,
                    style = OrbitTheme.typography.title6,
                )

                Text(
                    text = resolveBannerText(values),
                    modifier = Modifier.testTag("refer_friend_banner_text"),
                    softWrap = true,
                    style = OrbitTheme.typography.title5,
                )
            }

            Image(
                painter = Icons.ChevronForward,
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun resolveBannerText(values: PromoValues?): String {
    // A null PromoValues and a null inviterAmount both lead to the loading text; only a present
    // amount is formatted into the main template.
    val amount = values?.inviterAmount
    return if (amount != null) {
        stringResource(
            R.string.mobile_core_profile_refer_a_friend_tile_text,
            amount.formatWithoutConversion(true),
        )
    } else {
        stringResource(R.string.mobile_core_profile_refer_a_friend_tile_text_when_loading)
    }
}
