/*
 * Carries the adult traveller count chosen on the travelers sheet.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

data class FareLockTravelersSheetResult(val adultCount: Int)
