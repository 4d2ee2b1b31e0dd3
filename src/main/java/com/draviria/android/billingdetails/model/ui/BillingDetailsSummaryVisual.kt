/*
 * Immutable display model for one billing-details summary row, with text, an icon resource,
 * selection flags and two id-taking callbacks.
 */
package com.draviria.android.billingdetails.model.ui

import androidx.annotation.DrawableRes

data class BillingDetailsSummaryVisual(
    val id: String,
    val name: String,
    @DrawableRes val type: Int,
    val addressInfo: String,
    val isSelected: Boolean,
    val isSelectable: Boolean,
    val isChangeable: Boolean,
    val onClick: (billingDetailsId: String) -> Unit,
    val onEditClick: (billingDetailsId: String) -> Unit
)
