/*
 * Turns fare lock account UI actions and list loads into analytics events and sends each one
 * through the injected EventSender. Every method builds exactly one event. It unwraps FareLockId
 * to its raw value and converts counts, durations and prices to Doubles. The class keeps no state,
 * so its methods can be called in any order. Domain statuses are mapped to the tracking module's
 * status enum before they are sent.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.tracking

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockId
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.shared.money.domain.Money
import com.draviria.mobile.events.account.farelock.ContinueBookingWithoutRedeemButtonClickedEvent
import com.draviria.mobile.events.account.farelock.DetailScreenDisplayedEvent
import com.draviria.mobile.events.account.farelock.ErrorTryAgainButtonClickedEvent
import com.draviria.mobile.events.account.farelock.FindNewFlightButtonClickedEvent
import com.draviria.mobile.events.account.farelock.InvoiceButtonClickedEvent
import com.draviria.mobile.events.account.farelock.InvoiceDisplayedEvent
import com.draviria.mobile.events.account.farelock.InvoiceDownloadFailedEvent
import com.draviria.mobile.events.account.farelock.LearnMoreButtonClickedEvent
import com.draviria.mobile.events.account.farelock.ListLoadedEvent
import com.draviria.mobile.events.account.farelock.ListScreenDisplayedEvent
import com.draviria.mobile.events.account.farelock.RedeemButtonClickedEvent
import com.draviria.mobile.events.account.farelock.SignInButtonClickedEvent
import com.draviria.mobile.events.account.farelock.StartExploringButtonClickedEvent
import com.draviria.mobile.events.account.farelock.FareLockStatus as TrackingFareLockStatus

import kotlin.time.Duration

/**
 * Also implements FareLocksListLoadedTracker, so code that only reports list loads can depend on
 * that narrower interface instead of the whole tracker.
 */
internal class FareLockAccountEventTracker(
    private val eventSender: EventSender,
) : FareLocksListLoadedTracker {

    fun trackSignInButtonClicked() {
        eventSender.sendEvent(SignInButtonClickedEvent())
    }

    fun trackStartExploringButtonClicked() {
        eventSender.sendEvent(StartExploringButtonClickedEvent())
    }

    fun trackListScreenDisplayed() {
        eventSender.sendEvent(ListScreenDisplayedEvent())
    }

    override fun trackListLoaded(
        excludedStatuses: List<FareLockStatus>,
        pageNumber: Int,
        itemsCount: Int,
        hasMoreItems: Boolean
    ) {
        // The event takes Doubles, so the page number and item count are widened. For example,
        // page 2 with 20 items is sent as 2.0 and 20.0. Excluded statuses are converted one by one
        // and keep their order.
        eventSender.sendEvent(
            ListLoadedEvent(
                excludedFareLockStatuses = excludedStatuses.map { convertFareLockStatus(it) },
                pageNumber = pageNumber.toDouble(),
                itemsCount = itemsCount.toDouble(),
                hasMoreItems = hasMoreItems,
            )
        )
    }

    fun trackErrorTryAgainButtonClicked() {
        eventSender.sendEvent(ErrorTryAgainButtonClickedEvent())
    }

    fun trackLearnMoreButtonClicked() {
        eventSender.sendEvent(LearnMoreButtonClickedEvent())
    }

    fun trackDetailScreenDisplayed(fareLockId: FareLockId) {
        eventSender.sendEvent(DetailScreenDisplayedEvent(fareLockId = fareLockId.value))
    }

    fun trackInvoiceDownloadFailed(fareLockId: FareLockId) {
        eventSender.sendEvent(InvoiceDownloadFailedEvent(fareLockId = fareLockId.value))
    }

    fun trackInvoiceDisplayed(fareLockId: FareLockId) {
        eventSender.sendEvent(InvoiceDisplayedEvent(fareLockId = fareLockId.value))
    }

    fun trackInvoiceButtonClicked(fareLockId: FareLockId) {
        eventSender.sendEvent(InvoiceButtonClickedEvent(fareLockId = fareLockId.value))
    }

    fun trackRedeemButtonClicked(fareLockId: FareLockId, expireIn: Duration) {
        // inWholeSeconds truncates toward zero before the Double conversion, so 90.9 seconds left
        // is sent as 90.0. An expiry that has already passed gives a negative value.
        eventSender.sendEvent(RedeemButtonClickedEvent(fareLockId = fareLockId.value, secondsToExpire = expireIn.inWholeSeconds.toDouble()))
    }

    fun trackFindNewFlightClicked(fareLockId: FareLockId) {
        eventSender.sendEvent(FindNewFlightButtonClickedEvent(fareLockId = fareLockId.value))
    }

    /**
     * Both prices are sent as plain Doubles taken from each Money's value. No currency goes into
     * the event, so prices in different currencies can't be told apart there.
     */
    fun trackContinueBookingWithoutRedeemClicked(fareLockId: FareLockId, bookingPrice: Money, fareLockPrice: Money) {
        eventSender.sendEvent(
            ContinueBookingWithoutRedeemButtonClickedEvent(
                fareLockId = fareLockId.value,
                itineraryTotalPrice = bookingPrice.value.toDouble(),
                fareLockPrice = fareLockPrice.value.toDouble(),
            )
        )
    }

    /**
     * This when is an expression with no else branch, so it compiles only while its five branches
     * cover every FareLockStatus. A new domain status must get a tracking counterpart here.
     */
    private fun convertFareLockStatus(fareLockStatus: FareLockStatus) = when (fareLockStatus) {
        FareLockStatus.Active -> TrackingFareLockStatus.Active
        FareLockStatus.Confirmed -> TrackingFareLockStatus.Confirmed
        FareLockStatus.Expired -> TrackingFareLockStatus.Expired
        FareLockStatus.Processing -> TrackingFareLockStatus.Processing
        FareLockStatus.Refunded -> TrackingFareLockStatus.Refunded
    }
}
