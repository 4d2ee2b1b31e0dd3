/*
 * A toolbar view contract that adds a call for leaving the booking flow.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IBaseBookingView : IToolbarView {
  fun leaveBooking()
}
