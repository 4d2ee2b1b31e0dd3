/*
 * Analytics contract with one method for each billing-details event model: displayed, selected,
 * added, edited, delete-popup option tapped, deleted, add screen left, and validation error. Each
 * method takes its specific event type and returns nothing, so the compiler keeps callers from
 * passing the wrong event to a method. How and where events are sent is left to implementations.
 */
package com.draviria.android.feature.billingdetails.api

import com.draviria.android.feature.tracking.event.model.BillingDetailsAddBillingDetailsLeft
import com.draviria.android.feature.tracking.event.model.BillingDetailsAdded
import com.draviria.android.feature.tracking.event.model.BillingDetailsDeletePopupOptionTapped
import com.draviria.android.feature.tracking.event.model.BillingDetailsDeleted
import com.draviria.android.feature.tracking.event.model.BillingDetailsDisplayed
import com.draviria.android.feature.tracking.event.model.BillingDetailsEdited
import com.draviria.android.feature.tracking.event.model.BillingDetailsSelected
import com.draviria.android.feature.tracking.event.model.BillingDetailsValidationError

interface IBillingDetailsEventTracker {
    fun trackDisplayed(event: BillingDetailsDisplayed)

    fun trackSelected(event: BillingDetailsSelected)

    fun trackAdded(event: BillingDetailsAdded)

    fun trackEdited(event: BillingDetailsEdited)

    fun trackDeletePopupOptionTapped(event: BillingDetailsDeletePopupOptionTapped)

    fun trackDeleted(event: BillingDetailsDeleted)

    fun trackAddBillingDetailsLeft(event: BillingDetailsAddBillingDetailsLeft)

    fun trackValidationError(event: BillingDetailsValidationError)
}
