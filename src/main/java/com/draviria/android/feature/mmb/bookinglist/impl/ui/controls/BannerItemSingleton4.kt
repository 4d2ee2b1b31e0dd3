/*
 * Supplies a parameterless composable slot that draws the Orbit close icon with minor emphasis,
 * padded 8 dp on every side and labelled by the localized sign-in dismiss description.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.mmb.bookinglist.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

internal object BannerItemSingleton4 :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // The content description gives accessibility services a spoken label, because the icon
        // itself shows no text, and the padding enlarges the area around the glyph.
        Icon(
            painter = Icons.Close,
            contentDescription =
            stringResource(
                R.string.mobile_mmb_booking_list_sign_in_dismiss_cd
            ),
            modifier = Modifier.padding(8.dp),
            emphasis = ContentEmphasis.Minor
        )
    }
}
