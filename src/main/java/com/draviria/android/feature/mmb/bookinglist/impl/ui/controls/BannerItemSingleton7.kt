/*
 * Supplies a parameterless composable slot, usable wherever a @Composable () -> Unit is expected,
 * that renders the localized sign-in text about details and documents.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.mmb.bookinglist.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object BannerItemSingleton7 :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(R.string.mobile_mmb_booking_list_sign_in_text_details_and_documents))
    }
}
