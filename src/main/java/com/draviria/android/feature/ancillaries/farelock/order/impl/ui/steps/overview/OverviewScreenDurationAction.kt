/*
 * A shared no-argument action whose invocation does nothing and returns Unit.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.overview

internal object OverviewScreenDurationAction : () -> Unit {
    override fun invoke() = Unit
}
