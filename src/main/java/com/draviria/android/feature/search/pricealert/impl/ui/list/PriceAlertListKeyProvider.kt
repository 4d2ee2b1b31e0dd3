/*
 * Turns a per-alert key lambda into a key lookup by index over a fixed list, reading the alert
 * stored at that index.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert

private class PriceAlertListKeyProvider(
    private val key: (PriceAlert) -> Any,
    private val items: List<PriceAlert>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
