/*
 * Declares a composable widget entry point that callers render with a modifier.
 */
package com.draviria.android.feature.search.onewayoffer.api.contract

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface IOneWayOfferUiContract {

    @Composable
    fun Widget(modifier: Modifier)
}
