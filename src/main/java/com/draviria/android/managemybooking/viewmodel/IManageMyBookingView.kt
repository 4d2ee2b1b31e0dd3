/*
 * View contract that adds setters for future and past booking lists on top of the toolbar view
 * contract.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.Booking
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IManageMyBookingView : IToolbarView
{
  fun setFutureBookings(items: List<Booking>)

  fun setPastBookings(items: List<Booking>)
}
