/*
 * Callback for a click on a check-in cell's how-to link.
 */
package com.draviria.android.managemybooking.viewmodel.checkin

interface CheckInCellListener {
    fun onHowToCheckInLinkClick();
}
