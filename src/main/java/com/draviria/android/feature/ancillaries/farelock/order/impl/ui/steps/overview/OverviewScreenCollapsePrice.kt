/*
 * Wraps a Boolean callback as a no-argument action that always reports the price widget as
 * collapsed by passing false.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.overview

private class OverviewScreenCollapsePrice(
    private val onPriceWidgetExpandedChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onPriceWidgetExpandedChange(false)
    }
}
