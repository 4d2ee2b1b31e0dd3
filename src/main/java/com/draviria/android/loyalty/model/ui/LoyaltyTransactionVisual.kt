/*
 * Holds one display row of the loyalty transaction list: preformatted text fields plus a Type
 * naming the row's kind.
 */
package com.draviria.android.loyalty.model.ui

import com.draviria.mobile.util.model.JsonObject

data class LoyaltyTransactionVisual(
    val id: String,
    val title: String,
    val date: String,
    val points: String,
    val type: Type
) : JsonObject() {

    enum class Type {
        ALL_BUTTON,
        GAIN,
        LOSS,
        EXPIRED,
        PENDING,
        REFUNDED
    }
}
