/*
 * Holds two text lambdas for the fare lock offer category sheet, and each reads its string
 * resource at composition time, so the text follows the current locale. As object fields, each
 * lambda is built once and every read returns the same instance.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsFareLockOfferCategorySheetKt {
    /**
     * Shows the select-any-category string; it has no RowScope receiver, unlike the button content
     * below, so it fits a plain composable slot.
     */
    @JvmField
    public val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(
                R.string.mobile_ancillaries_farelock_category_select_any_category
            )
        )
    }

    // Content of the primary button.
    @JvmField
    public val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.mobile_ancillaries_farelock_travelers_button_save
            )
        )
    }
}
