/*
 * Adds three methods to IToolbarView, of which only setBookingPrice takes an argument.
 */
package com.draviria.android.search.cars

import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface ICarsResultDetailView : IToolbarView {

    fun updateContent()

    fun setBookingPrice(bookingPrice: String)

    fun scrollToTop()
}
