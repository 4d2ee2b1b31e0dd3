/*
 * Callbacks from a check-in segment: button clicks and primary-button binding, both keyed by
 * segment code and button type, and expansion changes, which carry the segment's index and an
 * optional transition.
 */
package com.draviria.android.managemybooking.viewmodel.checkin

import androidx.transition.TransitionSet

import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual
import com.evtevia.skypicker.utils.TicketHandlerListener

interface CheckInSegmentListener {

    fun onSegmentButtonClick(code: String, buttonType: CheckInSegmentVisual.ButtonType)

    fun onSegmentExpanded(transitionSet: TransitionSet?, isExpanded: Boolean, index: Int)

    fun onPrimaryButtonViewBind(ticketHandlerListener: TicketHandlerListener?,
                                code: String, buttonType: CheckInSegmentVisual.ButtonType)
}
