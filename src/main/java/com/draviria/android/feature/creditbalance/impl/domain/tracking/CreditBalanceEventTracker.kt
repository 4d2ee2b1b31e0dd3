/*
 * Sends one screen-displayed analytics event through the injected sender on each onDisplayed call.
 */
package com.draviria.android.feature.creditbalance.impl.domain.tracking

import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.account.kiwicredit.ScreenDisplayedEvent

internal class CreditBalanceEventTracker(private val eventSender: EventSender) {

    fun onDisplayed() {
        eventSender.sendEvent(ScreenDisplayedEvent())
    }
}
