/*
 * Extends the base booking view with a toggle for save-booking progress and a callback for the
 * not-smooth booking result.
 */
package com.draviria.android.booking.viewmodel.steps.summary

import com.draviria.android.booking.viewmodel.steps.base.IBaseBookingView

interface IStepsSummaryView : IBaseBookingView {
    fun setSaveBookingProgressVisible(visible: Boolean)
    fun setBookingNotSmoothResult()
}
