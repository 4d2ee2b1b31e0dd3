/*
 * Supplies the save button label for the fare lock travelers sheet and a sample sheet whose
 * PassengerCounts start at two adults and no others. The sample passes 5 and the current counts to
 * FareLockTravelersSheetComponent. Its first callback copies only the result's adult count into
 * state, so the other two counts stay 0.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Each lambda is created once as an object field. The sample holds its counts with
 * rememberSaveable rather than remember, so they are also kept in saved instance state.
 */
internal object ComposableSingletonsFareLockTravelersSheetKt {
    // Content of the primary button.
    @JvmField
    public val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.mobile_ancillaries_farelock_travelers_button_save
            )
        )
    }

    // Sample sheet starting with two adults; saving keeps only the new adult count.
    @JvmField
    public val `lambda-2`: @Composable () -> Unit = {
        var adultCount by rememberSaveable { mutableStateOf(PassengerCounts(2, 0, 0)) }
        FareLockTravelersSheetComponent(
            5,
            adultCount,
            { result -> adultCount = adultCount.copy(adultCount = result.adultCount) },
            {}
        )
    }
}
