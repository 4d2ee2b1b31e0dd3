package com.draviria.android.booking.model.ui.steps.pricesummary

class PriceFeesVisual(
    val baseAmount: String = "",
    val serviceFee: String = "",
    val otherFee: String = "",
    val fareTypeFee: FareTypeFee = FareTypeFee(),
    total: String = ""
) : PriceVisual(total) {

    /**
     * Hidden by default; only non-SAVER fare types make it visible.
     */
    class FareTypeFee(
        val title: String = "",
        val amount: String = "",
        val isVisible: Boolean = false
    )
}
