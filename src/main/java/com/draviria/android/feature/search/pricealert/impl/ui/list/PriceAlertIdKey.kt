/*
 * Supplies a key lambda that identifies each price alert by its id.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert

internal inline val PriceAlertIdKey: (PriceAlert) -> Any get() = { it.id }
