/*
 * Sets the shared list view model's source to BOOKING_PAGE, so every list-displayed event it
 * tracks is tagged with the booking page. All other behavior comes unchanged from the base class.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list

import com.draviria.android.feature.billingdetails.api.IBillingDetailsEngine
import com.draviria.android.feature.billingdetails.ui.tracking.BillingDetailsEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import kotlinx.coroutines.CoroutineScope

internal class BillingDetailsListScreenViewModel(
    tracker: BillingDetailsEventTracker,
    appScope: CoroutineScope,
    billingDetailsEngine: IBillingDetailsEngine,
    networkHelper: NetworkHelper,
) : BaseBillingDetailsListScreenViewModel(
    appScope = appScope,
    billingDetailsEngine = billingDetailsEngine,
    networkHelper = networkHelper,
    source = Source.BOOKING_PAGE,
    tracker = tracker,
)
