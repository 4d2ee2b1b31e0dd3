/*
 * Fulfils the widget contract by delegating all rendering to OneWayOfferWidget.
 */
package com.draviria.android.feature.search.onewayoffer.impl.contract

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draviria.android.feature.search.onewayoffer.api.contract.IOneWayOfferUiContract
import com.draviria.android.feature.search.onewayoffer.impl.ui.OneWayOfferWidget

internal class OneWayOfferUiContract : IOneWayOfferUiContract {

    @Composable
    override fun Widget(modifier: Modifier) {
        // The modifier passes through unchanged, so the caller alone decides the widget's size and
        // placement.
        OneWayOfferWidget(modifier)
    }
}
