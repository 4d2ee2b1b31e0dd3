/*
 * Always returns zero and is not composable, so it also works outside composition.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

@Suppress("FunctionName")
internal fun BookingItemLambda3_1_3(): Int = 0
