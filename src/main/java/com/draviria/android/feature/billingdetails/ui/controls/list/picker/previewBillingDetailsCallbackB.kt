/*
 * Ignores the given billing details; a no-op callback for the selected-item preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

import com.draviria.android.feature.billingdetails.api.BillingDetails

internal fun previewBillingDetailsCallbackB(it: BillingDetails) {}
