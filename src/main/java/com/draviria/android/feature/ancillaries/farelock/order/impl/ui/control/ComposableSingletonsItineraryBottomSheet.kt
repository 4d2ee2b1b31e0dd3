/*
 * Provides a close icon and a sample ItineraryBottomSheet built from PreviewUtils.fakeItinerary,
 * each held once as an object field.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.runtime.Composable
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.PreviewUtils
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

internal object ComposableSingletonsItineraryBottomSheetKt {
    /**
     * Null contentDescription marks the icon as decorative for accessibility services.
     */
    @JvmField
    public val `lambda-1`: @Composable () -> Unit = {
        Icon(
            Icons.Close,
            contentDescription = null
        )
    }

    /**
     * Both callbacks are no-ops, so interacting with this sample changes nothing.
     */
    @JvmField
    public val `lambda-2`: @Composable () -> Unit = {
        ItineraryBottomSheet(
            PreviewUtils.fakeItinerary,
            { _, _ -> },
            {}
        )
    }
}
