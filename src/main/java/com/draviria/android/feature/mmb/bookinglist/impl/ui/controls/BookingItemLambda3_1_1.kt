/*
 * Returns a constant zero with no side effects, so every call gives the same value.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

@Suppress("FunctionName")
internal fun BookingItemLambda3_1_1(): Int = 0
