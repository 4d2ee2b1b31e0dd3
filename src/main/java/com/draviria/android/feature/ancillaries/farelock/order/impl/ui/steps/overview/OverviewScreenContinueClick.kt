/*
 * Adapts a continue callback into a function object that forwards each invocation unchanged.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.overview

private class OverviewScreenContinueClick(
    private val onContinueClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onContinueClicked()
    }
}
