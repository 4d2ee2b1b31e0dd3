/*
 * Provides a parameterless composable slot, fitting any @Composable () -> Unit parameter, that
 * renders the localized explore text string as Orbit text.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.mmb.bookinglist.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object BannerItemSingleton10 :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(R.string.mobile_mmb_booking_list_explore_text))
    }
}
