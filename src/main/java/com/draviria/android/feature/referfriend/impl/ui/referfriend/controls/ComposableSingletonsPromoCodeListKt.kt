/*
 * Provides the show-all button label and a sample rendering of the promo code list. The sample
 * wires both click callbacks to empty lambdas, so taps in it do nothing.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.ui.referfriend.previewData.friendsPreview
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import kotlinx.collections.immutable.toImmutableList

/** Shared composable lambdas used by the promo code list and its preview. */
internal object ComposableSingletonsPromoCodeListKt {
    /**
     * Label-only content for the button that shows all promo codes.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.mobile_mmb_refer_a_friend_button_show_all_promocodes)
        )
    }
    /**
     * The toast host state is remembered, so it survives recompositions of this sample instead of
     * being recreated, and the sample friends are passed as an immutable list.
     */
    internal val lambda_2: @Composable () -> Unit = {
        PromoCodeList(
            friends = friendsPreview.toImmutableList(),
            toastHostState = rememberToastHostState(),
            onCopyPromoCodeClick = {},
            onFindTripClick = {}
        )
    }
}
