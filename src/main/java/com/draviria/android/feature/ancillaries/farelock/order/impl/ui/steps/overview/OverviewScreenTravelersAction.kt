/*
 * A singleton no-argument action that does nothing when invoked, returning Unit.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.overview

internal object OverviewScreenTravelersAction : () -> Unit {
    override fun invoke() = Unit
}
