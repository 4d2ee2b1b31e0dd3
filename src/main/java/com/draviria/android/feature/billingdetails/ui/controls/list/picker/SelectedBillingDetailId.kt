/*
 * Wraps the nullable preselected billing details id; null means nothing preselected.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

@JvmInline
value class SelectedBillingDetailId(val id: String?)
