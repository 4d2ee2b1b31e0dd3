/*
 * Supplies the two button bodies of the promo code card as shared lambdas with a RowScope
 * receiver, so their children are laid out horizontally in a row. Each is created once and reused.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

/** Shared button contents used by the promo code card. */
internal object ComposableSingletonsPromoCodeCardKt {
    /**
     * Copy button content is an icon with no spoken label, followed by its text in the same row.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(Icons.Copy, null)
        Text(
            text = stringResource(id = R.string.mobile_mmb_refer_a_friend_promo_code_card_button_copy_promo_code)
        )
    }
    /**
     * Find-trip button content is text only, with no icon.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.mobile_mmb_refer_a_friend_promo_code_card_button_find_trip)
        )
    }
}
