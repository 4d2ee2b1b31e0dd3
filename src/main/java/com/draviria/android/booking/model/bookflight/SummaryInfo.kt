package com.draviria.android.booking.model.bookflight

import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.util.model.JsonObject

/**
 * Price summary of a change: its items, the total's label and the total itself. totalPrice is set
 * by the caller from totalPriceUnclipped after construction, and copy() keeps it.
 */
data class SummaryInfo(
    val items: Array<Item> = emptyArray(),
    val totalPriceDescription: String = "",
    val totalPriceUnclipped: Double = 0.0,
    val showCancellationTermsText: Boolean = false,
    var totalPrice: Price = Price.zero
) : JsonObject() {

    /** No items, nothing to summarize. */
    val isEmpty: Boolean
        get() = items.isEmpty()

    val isFree: Boolean
        get() = totalPrice.isFree

    /**
     * One summary row: how many, what, and for how much.
     */
    class Item : JsonObject() {
        var count: Int = 0
        var description: String = ""
        var price: Double = 0.0
        var note: String? = null
        var isSeparator: Boolean = false
    }
}
