/*
 * View contract for the booking steps container, which sets up its pager from a given step order.
 */
package com.draviria.android.booking.viewmodel.steps.container

import com.draviria.android.booking.model.logic.steps.order.StepsOrder
import com.draviria.android.booking.viewmodel.steps.base.IBaseBookingView

interface IStepsView : IBaseBookingView {

    fun setupViewPager(order: StepsOrder)

}
