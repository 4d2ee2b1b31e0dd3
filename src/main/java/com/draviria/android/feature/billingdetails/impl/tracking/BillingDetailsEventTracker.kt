/*
 * Implements the billing-details tracking interface by handing each typed event, unchanged, to the
 * injected EventSender. No filtering, enrichment or state is kept here, so each tracking call
 * results in exactly one sendEvent call with the object it received.
 */
package com.draviria.android.feature.billingdetails.impl.tracking

import com.draviria.android.feature.billingdetails.api.IBillingDetailsEventTracker
import com.draviria.android.feature.tracking.event.model.BillingDetailsAddBillingDetailsLeft
import com.draviria.android.feature.tracking.event.model.BillingDetailsAdded
import com.draviria.android.feature.tracking.event.model.BillingDetailsDeletePopupOptionTapped
import com.draviria.android.feature.tracking.event.model.BillingDetailsDeleted
import com.draviria.android.feature.tracking.event.model.BillingDetailsDisplayed
import com.draviria.android.feature.tracking.event.model.BillingDetailsEdited
import com.draviria.android.feature.tracking.event.model.BillingDetailsSelected
import com.draviria.android.feature.tracking.event.model.BillingDetailsValidationError
import com.draviria.android.feature.tracking.sender.EventSender

/**
 * Every override maps one event type to the same sender call, so supporting a new event type means
 * adding a matching override here alongside its interface member.
 */
class BillingDetailsEventTracker(private val eventSender: EventSender) : IBillingDetailsEventTracker
{
	override fun trackAddBillingDetailsLeft(event: BillingDetailsAddBillingDetailsLeft)
	{
		// The event is passed as received, so the caller must fill in all of its field values
		// before calling.
		eventSender.sendEvent(event)
	}

	override fun trackAdded(event: BillingDetailsAdded)
	{
		eventSender.sendEvent(event)
	}

	override fun trackDeleted(event: BillingDetailsDeleted)
	{
		eventSender.sendEvent(event)
	}

	override fun trackDeletePopupOptionTapped(event: BillingDetailsDeletePopupOptionTapped)
	{
		eventSender.sendEvent(event)
	}

	override fun trackDisplayed(event: BillingDetailsDisplayed)
	{
		eventSender.sendEvent(event)
	}

	override fun trackSelected(event: BillingDetailsSelected)
	{
		eventSender.sendEvent(event)
	}

	override fun trackEdited(event: BillingDetailsEdited)
	{
		eventSender.sendEvent(event)
	}

	override fun trackValidationError(event: BillingDetailsValidationError)
	{
		eventSender.sendEvent(event)
	}
}
