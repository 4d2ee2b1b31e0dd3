/*
 * Holds fixed composable slots for the promo code banner: share, money and trip icons, localized
 * titles and a description, and a sample rendering of the whole banner. Each lambda is built once
 * when the object initializes, so every caller receives the same instance across recompositions.
 * The text slots read their string resources only when composed, so they follow the current locale
 * and configuration.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.ui.referfriend.previewData.inviterAmountPreview
import com.draviria.android.feature.referfriend.impl.ui.referfriend.previewData.minimumBookingValuePreview
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

/** Shared composable lambdas used by the promo code banner and its preview. */
internal object ComposableSingletonsPromoCodeBannerKt {
    /**
     * Passing null as the content description means accessibility services announce nothing for
     * this icon.
     */
    internal val lambda_1: @Composable () -> Unit = { Icon(Icons.Share, null) }
    /**
     * Description for the share-your-link step; the matching title is a separate slot below.
     */
    internal val lambda_2: @Composable () -> Unit = { Text(text = stringResource(id = R.string.mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_share_your_link_description)) }
    internal val lambda_3: @Composable () -> Unit = { Text(text = stringResource(id = R.string.mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_share_your_link_title)) }
    internal val lambda_4: @Composable () -> Unit = { Icon(Icons.Money, null) }
    internal val lambda_5: @Composable () -> Unit = { Text(text = stringResource(id = R.string.mobile_mmb_refer_a_friend_overview_available_promo_codes_title)) }
    internal val lambda_6: @Composable () -> Unit = { Icon(Icons.Trip, null) }
    internal val lambda_7: @Composable () -> Unit = { Text(text = stringResource(id = R.string.mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_travel_with_discount_title)) }
    /**
     * Renders the banner with a sample inviter amount and minimum booking value taken from preview
     * data.
     */
    internal val lambda_8: @Composable () -> Unit = {
        PromoCodeBanner(
            inviterAmount = inviterAmountPreview,
            minimumBookingValue = minimumBookingValuePreview
        )
    }
}
