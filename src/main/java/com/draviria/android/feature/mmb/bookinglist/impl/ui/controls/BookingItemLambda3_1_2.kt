/*
 * Does nothing and returns Unit; a call has no effect on any state.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

@Suppress("FunctionName")
internal fun BookingItemLambda3_1_2() = Unit
