/*
 * Price summary as preformatted text: a total plus labelled amount rows.
 */
package com.draviria.android.hotels.ui.detail.model

class SummaryVisual(
    val total: String,
    val summaryItems: List<SummaryItemVisual> = emptyList()
) {

    class SummaryItemVisual(
        val label: String,
        val amount: String
    )
}
