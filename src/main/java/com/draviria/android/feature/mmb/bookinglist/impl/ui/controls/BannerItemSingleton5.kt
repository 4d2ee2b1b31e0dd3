/*
 * Supplies a composable slot with a RowScope receiver, for content laid out inside a Row,
 * rendering the localized sign-in button label as Orbit text.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.mmb.bookinglist.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object BannerItemSingleton5 :
    @Composable RowScope.() -> Unit {
    /**
     * The RowScope receiver of the function type arrives here as this explicit scope parameter.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        with(scope) {
            Text(stringResource(R.string.mobile_mmb_booking_list_sign_in_button))
        }
    }
}
