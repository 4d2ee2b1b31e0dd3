/*
 * Ignores the given billing details; a no-op callback for the picker preview.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

import com.draviria.android.feature.billingdetails.api.BillingDetails

internal fun previewBillingDetailsCallbackA(it: BillingDetails) {}
