/*
 * An empty function returning Unit, so calling it changes no state.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

@Suppress("FunctionName")
internal fun BookingItemLambda3_1_4() = Unit
