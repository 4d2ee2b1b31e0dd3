/*
 * Turns a per-alert content type lambda into a lookup by index over a fixed list. An out-of-range
 * index throws when the list is read.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert

private class PriceAlertListContentTypeProvider(
    private val contentType: (PriceAlert) -> Any?,
    private val items: List<PriceAlert>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
